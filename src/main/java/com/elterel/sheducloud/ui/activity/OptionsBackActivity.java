/*
 * Shows the user's feedback entries in a paged list with load-more, and opens the form for a new
 * entry from the add button. Each `onResume` resets to page 1 and calls `query`. `query` posts a
 * paged XML request with the stored school and user ids on an IO thread, parses the reply's "post"
 * array into `FeedBackInfo` objects, and on the main thread either creates the adapter or passes
 * the page to it. Scrolling to the end raises `page` and queries again, and a failed load-more
 * steps `page` back so the next scroll retries. The reply counter in preferences is cleared on
 * creation and again on destruction.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.bean.FeedBackInfo;
import com.elterel.sheducloud.customerview.LoadMoreRecyclerView;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.elterel.sheducloud.ui.adapter.OptionListAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class OptionsBackActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 1-based number of the latest requested page: reset to 1 on each resume, raised by load-more,
     * lowered after a failed load-more.
     */
    private int page = 1;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.add)
    LinearLayout mAdd;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rcy_view)
    LoadMoreRecyclerView mRcyView;

    private OptionListAdapter mOptionListAdapter;

    //查询
    private void query() {
        // The reply is merged as the page asked for, though a resume or load-more moves page meanwhile
        int requestPage = page;
        // `requestPage + ""` turns the captured page number into the string the request builder
        // takes, and the subscription is added to `compositeSubscription`.
        compositeSubscription.add(apiService.postAppPath(AppConstants.FEEDBACK_HANDLER_PATH,
                XmlBodyUtils.createXmlBody(RequestBuilder.buildPagedRequest(_SpfHelper.getString("schid"), _SpfHelper.getString("id"), requestPage + "")))
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, List<FeedBackInfo>>() {
                    @Override
                    public List<FeedBackInfo> call(String response) {
                        List<FeedBackInfo> feedBackListInfos = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray postArray = jsonObject.getJSONArray("post");
                            feedBackListInfos = mGson.fromJson(postArray.toString(), new TypeToken<List<FeedBackInfo>>() {
                            }.getType());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply with no "post" array or unparsable JSON becomes an empty
                            // list, not an error, so it reaches the success path as an empty page
                            // that reports no further pages.
                            feedBackListInfos = new ArrayList<FeedBackInfo>();
                        }

                        return feedBackListInfos;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedBack -> {
                            // A page that loads after a failed one takes the failure notice away
                            mLlLoadingFailed.setVisibility(View.GONE);
                            // The adapter is created only by the first page-1 reply. Later page-1
                            // replies, one per resume, go through `setDatas` with the page number
                            // and report a refresh instead of a load-more.
                            if (requestPage == 1 && mOptionListAdapter == null) {
                                mOptionListAdapter = new OptionListAdapter(feedBack);
                                mRcyView.setAdapter(mOptionListAdapter);
                                // A full page means more may follow: if `PAGE_SIZE` were 10, a
                                // reply of 10 items passes true and a reply of 7 passes false,
                                // ending load-more.
                                mRcyView.notifyLoadMoreFinish(feedBack.size() >= AppConstants.PAGE_SIZE);
                            } else {
                                mOptionListAdapter.setDatas(feedBack, requestPage);
                                if (requestPage == 1) {
                                    mRcyView.notifyRefreshFinish(feedBack.size() >= AppConstants.PAGE_SIZE);
                                } else {
                                    mRcyView.notifyLoadMoreFinish(feedBack.size() >= AppConstants.PAGE_SIZE);
                                }
                            }
                        }
                        , throwable -> {
                            // A failed load-more is asked for again on the next scroll
                            if (requestPage > 1) {
                                // For example, a failed request for page 3 sets `page` back to 2,
                                // so the next `onLoadMore` raises it to 3 and asks for that page
                                // again.
                                page = requestPage - 1;
                                mRcyView.notifyLoadMoreFinish(true);
                            }
                            // A failed page-1 request leaves `page` at 1 and only swaps the
                            // loading layout for the failure notice.
                            ShowLoadingError();
                        }

                )

        );
    }

    @Override
    public void initEvent() {
        mRcyView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // `page` is raised before `query` runs, so `query` captures the new number as its
                // `requestPage`.
                page++;
                query();
            }
        });

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OptionsBackActivity.this, FeedbackActivity.class));
            }
        });
    }

    @Override
    public void initView() {
        mAdd.setVisibility(View.VISIBLE);
        initBackActivity(mToolbar);
        mTvTitle.setText(getString(R.string.feedback_list));
        mRcyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Load-more starts enabled, and each reply then reports whether more pages follow.
        mRcyView.setCanLoadMore(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow `setContentView` so the views exist, and `initView` and
        // `initEvent` have to follow binding because they use the bound fields.
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
        initEvent();
        clearCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Going back to page 1 reloads the list from its start each time the screen returns, for
        // example after the feedback form closes.
        page = 1;
        query();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                Intent intent = new Intent(this, FeedbackActivity.class);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                break;
        }
    }

    /**
     * 隐藏 加载图像
     */
    public void HideLoading() {
        // Only the loading layout is hidden here, and the empty and failure layouts are switched
        // by their own methods.
        mLlLoading.setVisibility(View.GONE);
    }

    @Bind(R.id.ll_loading_empty)
    LinearLayout mLlLoadingEmpty;

    /**
     * 显示 加载 为空
     */
    public void ShowLoadingEmpty() {
        HideLoading();
        mLlLoadingEmpty.setVisibility(View.VISIBLE);
    }


    @Bind(R.id.ll_loading_failed)
    LinearLayout mLlLoadingFailed;

    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    @Bind(R.id.tv_loading_fail)
    TextView mTvLoadingFail;
    @Bind(R.id.tv_loading_empty)
    TextView mTvLoadingEmpty;

    /**
     * 显示 加载失败
     */
    public void ShowLoadingError() {
        HideLoading();
        // The failure notice stays visible until a later successful reply hides it.
        mLlLoadingFailed.setVisibility(View.VISIBLE);
    }

    private void clearCount() {
        // Zeroes the "SPF_REPLAY" counter held through the shared preferences helper.
        _SpfHelper.putInt("SPF_REPLAY", 0);
    }

    @Override
    protected void onDestroy() {
        // The counter is cleared again on leaving, which also drops any count stored while the
        // list was open.
        clearCount();
        super.onDestroy();
    }
}
