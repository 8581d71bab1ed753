/*
 * Shows one catalog's news as either a text fragment or a photo fragment. On a fresh start,
 * onCreate takes the catalog id from the CATALOG_INFO extra and looks for a stored copy for the
 * current account. If one is found it is shown at once with async false; if not, a progress view
 * appears and AccountApi.fetchCatalog is called with eventTag. Results and VolleyErrors come back
 * through the EventBus onEvent methods and are handled only when their tag equals eventTag. A
 * successful result saves the catalog and shows it with async true.
 */
package com.miredor;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.volley.VolleyError;
import com.miredor.account.AccountManager;
import com.miredor.db.DBManager;
import com.miredor.error.ErrorHandler;
import com.miredor.fragment.PhotoFragment;
import com.miredor.fragment.TextFragment;
import com.miredor.model.APIResultListCatalog;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBNews;
import com.miredor.util.StringUtils;
import com.miredor.views.ProgressBarView;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Catalog 详细页面,展示文字新闻或者图片新闻
 */
public class CatalogDetailActivity extends BaseActivity {

    /**
     * ProgressBar
     */
    ProgressBarView progressView;
    /**
     * Catalog Id
     */
    Long catalogId;

    /**
     * 加载的内容列表
     */
    private List<ZBNews> newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        setContentView(R.layout.v3_activity_my_favorite);

        // Read first, because the result handler uses it to save or delete stored catalogs.
        accountId = AccountManager.getInstance().getAccount().getAccount_id();

        // After recreation the fragment manager restores fragments added earlier, so nothing is
        // added again.
        if (savedInstanceState == null) {
            final Bundle bundle = getIntent().getExtras();

            ZBCatalog catalog = (ZBCatalog) bundle
                    .getSerializable("CATALOG_INFO");
            catalogId = catalog.getId();
            // The intent's catalog supplies only the id; the stored copy replaces it.
            catalog = loadCatalogFromDb(catalogId);
            if (catalog != null) {
                showCatalogFragment(catalog, false);
            } else {
                showProgress();
                requestCatalog(catalogId);
            }
        }

        getBackButton().setOnClickListener(
                new CatalogClickListener(this));

        setTitleText("");
        setBackEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this);
    }

    private void showProgress() {
        // Only the request path calls this, and it is what looks up progressView.
        progressView = (ProgressBarView) findViewById(R.id.progress_container);
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        if (progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }
    }

    private void showRetry() {
        if (progressView != null) {
            // The retry view's listener holds this activity.
            progressView.showEmptyView(new RetryListener2(this));
        }
    }

    /**
     * 返回加载的内容列表
     */
    public List<ZBNews> getNewsList() {
        return newsList;
    }

    public void onEvent(APIResultListCatalog<ZBNews> result) {
        handleCatalogResult(result);
    }

    public void onEvent(VolleyError error) {
        handleError(error);
    }

    /**
     * 处理按照 Catalog Id 的请求结果
     */
    private void handleCatalogResult(APIResultListCatalog<ZBNews> result) {

        // Other screens share the bus, so a result is used only if its tag equals this activity's
        // eventTag.
        if (result != null
                && result.getEventTag() != null
                && eventTag
                .equals(result.getEventTag())) {
            hideProgress();
            if (!result.success()) {
                // A failure with a message shows it and removes the stored rows for this catalog.
                // A failure without a message only hides the progress.
                if (StringUtils.isNotEmpty(result.getMsg())) {
                    ToastUtils.show(result.getMsg());
                    DBManager dbManager = DBManager.getInstance();
                    dbManager.deleteCatalogsByCid(accountId, catalogId);
                }
            } else {
                newsList = result.getResult();
                ZBCatalog catalog = result.getCatalog();
                // The news list is kept even when the catalog is missing, and the retry view is
                // then shown.
                if (catalog == null) {
                    showRetry();
                } else {
                    DBManager dbManager = DBManager.getInstance();
                    dbManager.saveCatalog(catalog, accountId);
                    showCatalogFragment(catalog, true);
                }
            }
        }
    }

    private void handleError(VolleyError error) {
        if (error != null
                && error.getTag() != null
                && eventTag
                .equals(error.getTag())) {
            showRetry();
            ErrorHandler.handle(error, this);
        }
    }

    private ZBCatalog loadCatalogFromDb(Long catalogId) {
        ZBCatalog catalog = null;
        if (catalogId != null) {
            final String accountId = AccountManager.getInstance().getAccount()
                    .getAccount_id();
            final List<ZBCatalog> catalogs = DBManager
                    .getInstance()
                    .queryCatalogsByCid(accountId, catalogId);
            // When several rows match the id, the first one is used.
            if (catalogs != null && !catalogs.isEmpty()) {
                catalog = catalogs.get(0);
            }
        }
        return catalog;
    }

    private TextFragment textFragment;
    private PhotoFragment photoFragment;
    private String accountId;

    /**
     * 呈现 Catalog 具体内容
     */
    private void showCatalogFragment(ZBCatalog catalog, boolean async) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // show_type "0" gives the text fragment and "1" the photo fragment; any other value adds
        // nothing.
        if ("0".equals(catalog.getShow_type())) {
            textFragment = TextFragment.newInstance(catalog, async);
            fragmentTransaction.add(R.id.fragment_favorite,
                    textFragment).commit();
        } else if ("1".equals(catalog
                .getShow_type())) {
            photoFragment = PhotoFragment.newInstance(catalog,
                    async);
            fragmentTransaction.add(R.id.fragment_favorite,
                    photoFragment).commit();
        }
    }

    /**
     * 根据 ZBCatalog Id 请求一个详细的 ZBCatalog 对象
     */
    private void requestCatalog(Long catalogId) {
        // The answer arrives through onEvent tagged with eventTag.
        AccountApi.fetchCatalog(catalogId, null, eventTag, true);
    }
}
