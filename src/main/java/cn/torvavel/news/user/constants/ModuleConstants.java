/*
 * Groups string keys and one numeric code into nested interfaces, so callers reach a key through a
 * path such as ModuleConstants.AccountKeys.AccountFeatureKeys.ACCOUNT. Interface fields are
 * implicitly public static final, and every value here is a literal, which makes each a
 * compile-time constant copied into the code that reads it, so changing a value means rebuilding
 * those callers.
 */
package cn.torvavel.news.user.constants;

public class ModuleConstants {

    public static final int MODULE_CODE = 400502;


    public interface ScoreKeys {

        interface TotalScoreKeys {
            String TOTAL_SCORE = "total_score";
        }


    }

    public interface FeatureKeys {
        interface AppFeatureKeys {
            String APP_FEATURE = "app_feature";
        }
    }

    public interface AccountKeys {
        interface AccountFeatureKeys {
            String ACCOUNT = "account";
            /**
             * APP_FEATURE has the same value as FeatureKeys.AppFeatureKeys.APP_FEATURE, so either
             * path yields an equal string.
             */
            String APP_FEATURE = "app_feature";
            String REFER_CODE = "refer_code";
        }
    }

    public interface SettingKeys {
        interface SpecialSettingKeys {
            String SPECIAL_SETTING = "special_setting";
        }


    }

    public interface CallbackKeys {
        interface RspBeanKeys {
            String OPEN_APP_MOBILE_RSP_BEAN = "ZBJTOpenAppMobileRspBean";
            String MODIFY_USER_INFO_RSP_BEAN = "ZBJTModifyUserInfoRspBean";
            String CALLBACK = "callback";
        }


    }

    public interface RecommendKeys {
        interface RecommendFieldKeys {
            String IS_AR = "is_AR";
            String HAVE_RECOMMEND = "have_recommend";
            String AR_TITLE = "ar_title";
            String AR_URL = "ar_url";
        }


    }

    public interface ScoreRefreshKeys{

        interface ScoreValueKeys{
            String SCORE = "score";
        }

        interface RefreshScoreKeys{
            String REFRESH_SCORE = "refresh_score";
        }

    }

    public interface SubDymicKeys {
        interface SubDymicValueKeys{
            String SUB_DYMIC = "sub_dymic";
        }
    }
}
