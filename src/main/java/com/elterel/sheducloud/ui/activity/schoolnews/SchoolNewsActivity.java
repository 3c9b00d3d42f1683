/*
 * Lists school or education news in a pull-to-refresh, load-more list, with the Intent extra
 * newssType choosing which. getApiUrl asks _HsbgApplication's API service for the source settings,
 * stores apiUrl, webappurl and imgdomname, and only then calls query. query fetches one page from
 * apiUrl, parses its Result array into SchoolNewsBean items and feeds the adapter. Refresh,
 * load-more and the error path all change the shared page field around query. Item clicks arrive
 * as ClickNews events over EventBus; they are posted to the server and then update the clicked
 * row.
 */
package com.elterel.sheducloud.ui.activity.schoolnews;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.bean.EventBean.ClickNews;
import com.elterel.sheducloud.bean.SchoolNewsBean;
import com.elterel.sheducloud.customerview.DividerItemDecoration;
import com.elterel.sheducloud.customerview.LoadMoreRecyclerView;
import com.elterel.sheducloud.util.ThreadTransformers;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.util.StringUtil;
import com.elterel.sheducloud.ui.activity.BaseActivity;
import com.orhanobut.logger.Logger;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述 学校新闻
 */
public class SchoolNewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rcy_view)
    LoadMoreRecyclerView mRcyView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    @Bind(R.id.tv_loading_fail)
    TextView mTvLoadingFail;
    @Bind(R.id.ll_loading_failed)
    LinearLayout mLlLoadingFailed;
    @Bind(R.id.tv_loading_empty)
    TextView mTvLoadingEmpty;
    @Bind(R.id.ll_loading_empty)
    LinearLayout mLlLoadingEmpty;
    /**
     * 1-based number of the last page requested. onRefresh resets it to 1, and each load-more adds
     * one.
     */
    private int page = 1;
    private SchoolNewsAdapter mSchoolNewsAdapter;
    /**
     * getApiUrl fills these from the first entry of its reply. query reads apiUrl, and the other
     * two go to the adapter when it is built.
     */
    private String apiUrl = "";
    private String webappurl = "";
    private String imgdomname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_news);
        ButterKnife.bind(this);
        // Needed for onEvent to receive ClickNews events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);//请注册
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        initBackActivity(mToolbar);
        // getApiUrl runs at the end of this method and may replace this title, so the title has to
        // be set first.
        mTvTitle.setText("学校新闻");
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.toolbar_color),
                getResources().getColor(R.color.document_wait_issue), getResources().getColor(R.color.font_value));
        mRcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcyView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.divider_set_work)));
        mRcyView.setCanLoadMore(true);
        getApiUrl();
    }

    private void getApiUrl() {
        String schooldisplayID = "";
        // An extra value of newss selects display id 1 and keeps the title. Any other value,
        // including a missing extra, selects 3 and replaces the title.
        if ("newss".equals(getIntent().getStringExtra("newssType"))) {
            schooldisplayID = "1";
        } else {
            schooldisplayID = "3";
            mTvTitle.setText("教育新闻");
        }
        compositeSubscription.add(_HsbgApplication.getApiService().postDomain(schooldisplayID, _SpfHelper.getString("domname"))
                .compose(ThreadTransformers.ioToMainTransformer())
                .subscribe(s -> {
                    // A bare reply of 1 only shows a toast, and query is never called.
                    if ("1".equals(s)) {
                        ToastUtils.showToast(this, "请联系管理员添加学校新闻地址");
                    } else {
                        try {
                            // Only the first object of the array is read. An empty array or a
                            // missing key throws JSONException and shows the failure toast, not
                            // the error panel.
                            JSONArray array = new JSONArray(s);
                            JSONObject object = array.getJSONObject(0);
                            apiUrl = object.getString("apiurl");
                            webappurl = object.getString("webappurl");
                            imgdomname = object.getString("imgdomname");
                            query();
                        } catch (JSONException e) {
                            ToastUtils.showToast(this, "查询学校新闻失败");
                        }
                    }
                }, throwable -> ShowLoadingError()));
    }

    private void query() {
        mLlLoading.setVisibility(View.VISIBLE);
        // For page 2 the request is apiUrl plus "&pageNum=2&ipp=" followed by the page size
        // AppConstants.PAGE_SIZE.
        compositeSubscription.add(EduCloudApplication.getInstance().getApiService().fetchUrl(apiUrl + "&pageNum="
                + page + "&ipp=" + AppConstants.PAGE_SIZE)
                .map(s -> {
                    List<SchoolNewsBean> list = null;
                    try {
                        JSONObject object = new JSONObject(s);
                        JSONArray array = object.getJSONArray("Result");
                        // The TypeToken subclass keeps the generic List<SchoolNewsBean> type,
                        // which a plain class literal would lose to erasure.
                        Type listType = new TypeToken<List<SchoolNewsBean>>() {
                        }.getType();
                        list = mGson.fromJson(array.toString(), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply without the Result array fails the load, as a failed request does
                        throw new RuntimeException(e);
                    }
                    return list;
                })
                .compose(ThreadTransformers.ioToMainTransformer())
                .subscribe(list -> {
                    HideLoading();
                    // A page that loads after a failed one takes the failure notice away
                    mLlLoadingFailed.setVisibility(View.GONE);
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // There are three cases. The first page-1 result builds the adapter. A later
                    // page-1 result, from a refresh, passes the new list to setDatas with page 1.
                    // Any higher page is passed with its own page number.
                    if (page == 1) {
                        // The empty panel is decided only on page 1, so an empty later page leaves
                        // it hidden.
                        mLlLoadingEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        if (mSchoolNewsAdapter == null) {
                            mSchoolNewsAdapter = new SchoolNewsAdapter(list, imgdomname, webappurl);
                            mRcyView.setAdapter(mSchoolNewsAdapter);
                            // The argument is true only when the page came back full, with at
                            // least AppConstants.PAGE_SIZE items.
                            mRcyView.notifyLoadMoreFinish(list.size() >= AppConstants.PAGE_SIZE);
                            // Passes the same newssType test used in getApiUrl on to the adapter.
                            if ("newss".equals(getIntent().getStringExtra("newssType"))) {
                                mSchoolNewsAdapter.setSchool(true);
                            } else {
                                mSchoolNewsAdapter.setSchool(false);
                            }
                        } else {
                            mSchoolNewsAdapter.setDatas(list, page);
                            mRcyView.notifyRefreshFinish(list.size() >= AppConstants.PAGE_SIZE);
                        }
                    } else {
                        mSchoolNewsAdapter.setDatas(list, page);
                        mRcyView.notifyLoadMoreFinish(list.size() >= AppConstants.PAGE_SIZE);
                    }
                }, throwable -> {
                    if (mSwipeRefresh.isRefreshing()) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    // A failed load-more is asked for again on the next scroll
                    if (page > 1) {
                        // For example, a failed load of page 3 sets page back to 2, so the next
                        // load-more raises it to 3 again. A failed page 1 leaves page at 1.
                        page--;
                        mRcyView.notifyLoadMoreFinish(true);
                    }
                    ShowLoadingError();
                }));
    }

    /**
     * Each panel method hides the loading panel first. None of them hides the other panels;
     * query's success branch hides the failed one.
     */
    public void HideLoading() {
        mLlLoading.setVisibility(View.GONE);
    }

    public void ShowLoadingEmpty() {
        HideLoading();
        mLlLoadingEmpty.setVisibility(View.VISIBLE);
    }

    public void ShowLoadingError() {
        HideLoading();
        mLlLoadingFailed.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        mSwipeRefresh.setOnRefreshListener(this);
        // page is raised before query, so the request asks for the next page. query's error branch
        // lowers it again.
        mRcyView.setLoadMoreListener(() -> {
            page++;
            query();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// unregister
    }

    /**
     * 上报新闻点击并刷新对应条目
     */
    public void onEvent(ClickNews clickNews) {
        SchoolNewsBean newsBean = mSchoolNewsAdapter.getDatas().get(clickNews.getPosition());
        // The click is reported with the bean's id and its title passed through StringUtil.encode.
        // The row is updated only after the call succeeds, and a failure is only logged.
        compositeSubscription.add(_HsbgApplication.getApiService().postCampusApi("2",
                _SpfHelper.getString("schid"), _SpfHelper.getString("usertype"),newsBean.getId(), StringUtil.encode(newsBean.getTitle()), _SpfHelper.getString("domname"))
                .compose(ThreadTransformers.ioToMainTransformer())
                .subscribe(s -> {
                    mSchoolNewsAdapter.changeItem(clickNews.getPosition());
                    mRcyView.getAdapter().notifyItemChanged(clickNews.getPosition());
                }, throwable -> Logger.e(throwable.toString())));

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes query take its page-1 branch, which replaces the list and
        // calls notifyRefreshFinish.
        page = 1;
        query();
    }
}
