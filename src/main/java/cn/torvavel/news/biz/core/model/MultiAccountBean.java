/*
 * Pairs the account currently in use with a candidate account, both of the nested AccountBean
 * type. Each nested account carries counters, profile strings, a passport id, a current-account
 * flag and a BindingLogMapBean of four booleans named wei_bo, qq, wei_xin and phone_number. All
 * accessors pass values through unchanged.
 */
package cn.torvavel.news.biz.core.model;

import java.io.Serializable;

/**
 * 描    述: 多账号
 */

public class MultiAccountBean extends BaseData  {

    private static final long serialVersionUID = -5416274862976645255L;
    /**
     * Both fields resolve to the nested AccountBean declared below, because that nested name is in
     * scope throughout this class.
     */
    private AccountBean candidate_account;
    /**
     * This outer current_account holds an AccountBean, while the nested AccountBean has a boolean
     * current_account, so the two setCurrent_account methods take different types.
     */
    private AccountBean current_account;

    public AccountBean getCandidate_account() {
        return candidate_account;
    }

    public AccountBean getCurrent_account() {
        return current_account;
    }

    public void setCandidate_account(AccountBean candidate_account) {
        this.candidate_account = candidate_account;
    }

    public void setCurrent_account(AccountBean current_account) {
        this.current_account = current_account;
    }

    /**
     * Public mutable booleans with no accessors; a freshly created map has all four false.
     */
    public static class BindingLogMapBean implements Serializable {
        public boolean wei_bo;
        public boolean qq;
        public boolean wei_xin;
        public boolean phone_number;
    }

    /**
     * This nested AccountBean is a different type from the com.selrovel.core.domain.AccountBean used
     * by DataApiInit and NewAccountBean, so code that uses both must qualify one. It declares no
     * serialVersionUID, so its UID is derived from its shape, unlike the outer class.
     */
    public static class AccountBean implements Serializable {

        /**
         * The field name binding_logo_map differs from the type name BindingLogMapBean, and the
         * accessors follow the field name.
         */
        private BindingLogMapBean binding_logo_map;
        private int comment_size;
        private boolean current_account;
        private int favorite_size;
        private String image_url;
        private String nick_name;
        private String passport_id;
        /**
         * The int counters default to 0 until set, so a zero cannot be told apart from a value
         * that was never assigned.
         */
        private int total_score;

        public BindingLogMapBean getBinding_logo_map() {
            return binding_logo_map;
        }

        public int getComment_size() {
            return comment_size;
        }

        public int getFavorite_size() {
            return favorite_size;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPassport_id() {
            return passport_id;
        }

        public int getTotal_score() {
            return total_score;
        }

        public boolean isCurrent_account() {
            return current_account;
        }

        public void setBinding_logo_map(BindingLogMapBean binding_logo_map) {
            this.binding_logo_map = binding_logo_map;
        }

        public void setComment_size(int comment_size) {
            this.comment_size = comment_size;
        }

        public void setCurrent_account(boolean current_account) {
            this.current_account = current_account;
        }

        public void setFavorite_size(int favorite_size) {
            this.favorite_size = favorite_size;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPassport_id(String passport_id) {
            this.passport_id = passport_id;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }
    }
}
