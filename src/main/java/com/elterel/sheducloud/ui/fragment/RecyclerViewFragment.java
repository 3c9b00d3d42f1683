/*
 * Shows a pull-to-refresh list of documents with loading, failed and empty panels, acting as the
 * view for DocumentListPresenter. getInstance stores flag and position as arguments. initView
 * reads them back, injects the presenter through a Dagger component and asks it for swipe colors,
 * load state and refresh state. The presenter then drives the Show/Hide/set callbacks and
 * showDocumentData. Calls must run in order: views are bound, then initView, then initEvent, which
 * attaches the row click listener only if initAdapter has already created the adapter. Tapping a
 * row builds a document URL from that row and opens IncludeWebActivity.
 */
package com.elterel.sheducloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerRecyclerViewFragmentComponent;
import com.elterel.sheducloud.app.injection.RecFragmentModule;
import com.elterel.sheducloud.bean.DocumentBean;
import com.elterel.sheducloud.presenter.DocumentListPresenter;
import com.elterel.sheducloud.customerview.LoadMoreRecyclerView;
import com.elterel.sheducloud.request.RecyclerEvents;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.ui.adapter.AdministrationDocumentAdapter;
import com.elterel.sheducloud.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//文件信息（RecyclerView）
public class RecyclerViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, DocumentListPresenter.DocumentListView {

    /**
     * These fields are filled by the ViewBinder in ButterKnife.bind and nulled on unbind, so they
     * are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.rcy_view)
    LoadMoreRecyclerView rcyView;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.tv_loading_fail)
    TextView tvLoadingFail;
    @Bind(R.id.ll_loading_failed)
    LinearLayout llLoadingFailed;
    @Bind(R.id.tv_loading_empty)
    TextView tvLoadingEmpty;
    @Bind(R.id.ll_loading_empty)
    LinearLayout llLoadingEmpty;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set by RecyclerViewFragment_MembersInjector when initView injects; it is null before that
     * and again after onDestroyView, which is why onStart checks it.
     */
    @Inject
    DocumentListPresenter presenter;
    private AdministrationDocumentAdapter documentAdapter;
    /**
     * Copies of the arguments; position 0 is treated as the pending tab in the click handler.
     */
    private int flag;
    private int position;
    private int page = 1; //页码

    //获取文件链接
    private String getDocumentUrl(String docType, boolean unProcessed, /*true:未处理, false:已处理*/
                                  String fid, String fk_flow, String fk_node, String rowID, String workID) {

        // Null or empty fid and fk_flow become "0"; the other values go into the query unchanged,
        // so a null rowID is formatted as the text "null".
        fid = TextUtils.isEmpty(fid) ? "0" : fid;
        fk_flow = TextUtils.isEmpty(fk_flow) ? "0" : fk_flow;

        // The format indices place rowID, workID, fid, fk_flow, fk_node and the preference "id"
        // into the query in that order; docType is appended to the path.
        return "http://docs.example/" + docType + String.format("?id=%1$s&WorkID=%2$s&FID=%3$s&FK_flow=%4$s&fk_node=%5$s&userid=%6$s",
                rowID, workID, fid, fk_flow, fk_node, EduCloudApplication.getInstance().getPreferences().getString("id"));
    }

    /**
     * Keeping the values in the arguments Bundle lets them survive recreation of the fragment by
     * the framework; initView reads them back.
     */
    public static RecyclerViewFragment getInstance(int flag, int position) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void ShowLoading() {
    }

    @Override
    public void ShowLoadingEmpty() {
        // Only reveals the empty panel; showList is what hides it again.
        llLoadingEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowLoadingError() {
        llLoadingFailed.setVisibility(View.VISIBLE);

    }

    @Override
    public void ShowLoadSuccess() {

    }

    @Override
    public void HideLoading() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void hideList() {
        if (rcyView.getVisibility() == View.VISIBLE) {
            rcyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSwipeRefreshColor(int color1, int color2, int color3) {
        swipeRefresh.setColorSchemeColors(color1, color2, color3);
    }

    @Override
    public void StopRefresh() {
        // Cancels only a running refresh, so calling it while idle does nothing.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void setEmptyText(String text) {
        tvLoadingEmpty.setText(text);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        rcyView.setCanLoadMore(canLoadMore);
    }

    @Override
    public void initAdapter(int module, boolean isPending) {
        // Only the document module builds an adapter. Any other module leaves documentAdapter
        // unset, so initEvent attaches no click listener.
        switch (module) {
            case AppConstants.MODULE_DOCUMENT:
                documentAdapter = new AdministrationDocumentAdapter(new ArrayList<>(), isPending);
                break;

            default:

                break;
        }
    }

    @Override
    protected void initEvent() {
        swipeRefresh.setOnRefreshListener(RecyclerViewFragment.this);

        // The adapter is null when the module was not the document module or initAdapter has not
        // run yet; in that case rows get no click handling.
        if (documentAdapter != null) {
            documentAdapter.setmOnItemClickListener(new RecyclerEvents.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The adapter's data is read at click time, so position indexes the list from
                    // the latest upDate.
                    List<DocumentBean> beans = documentAdapter.getDatas();

                    Intent intent = new Intent(getActivity(), IncludeWebActivity.class);

                    String url;
                    DocumentBean bean = beans.get(position);

                    Bundle bundle = new Bundle();

                    //根据Node判断处理了什么公文
                    String action = "";
                    // Tab 0 (pending) reads FK_Node and every other tab reads FK_Node_Second, and
                    // the URL below makes the same choice. A row without a node is switched on as
                    // an empty one, since switching on a null String throws.
                    String node = RecyclerViewFragment.this.position == 0 ? bean.getFK_Node() : bean.getFK_Node_Second();
                    // Codes with no case leave action empty. For example, tab 0 with node "14904"
                    // gives action "签发".
                    switch (node == null ? "" : node) {
                        case "14902":
                            action = "一审";
                            break;
                        case "14903":
                            action = "二审";
                            break;
                        case "14904":
                            action = "签发";
                            break;
                        case "15002":
                            action = "拟办";
                            break;
                        case "15003":
                            action = "批阅";
                            break;
                    }

                    boolean unProcessed;
                    String title;       //Title
                    String type;
                    if (RecyclerViewFragment.this.position == 0) { /*待处理公文*/
                        unProcessed = true;
                        title = "公文管理";
                        // With action "签发" the type is "公文签发"; with no match it falls back to the
                        // title "公文管理".
                        type = TextUtils.isEmpty(action) ? title : "公文" + action;

                    } else {  /*已处理公文*/
                        unProcessed = false;
                        title = "已处理公文";
                        // On other tabs "二审" gives "已二审公文", and no match gives "已处理公文".
                        type = TextUtils.isEmpty(action) ? title : "已" + action + "公文";
                    }

                    bundle.putString("type", type);
                    bundle.putString("add", "False");
                    // The node argument repeats the tab-based choice used for the action, so the
                    // label and the URL refer to the same node field.
                    url = getDocumentUrl(bean.getHrefUrl(), unProcessed, bean.getFID(), bean.getFK_Flow(),
                            RecyclerViewFragment.this.position == 0 ? bean.getFK_Node() : bean.getFK_Node_Second(),
                            bean.getRow_ID(), bean.getWorkID());

                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    // Clears any flags on the intent before the activity is started.
                    intent.setFlags(0);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initView() {
        // This assumes the fragment was made by getInstance; otherwise getArguments() returns
        // null.
        flag = getArguments().getInt("flag");
        position = getArguments().getInt("position");
        // Injection has to come before the presenter calls below, because presenter stays null
        // until inject runs.
        DaggerRecyclerViewFragmentComponent.builder()
                .initialize(EduCloudApplication.getInstance().getAppComponent())
                .module(new RecFragmentModule(this))
                .build()
                .inject(this);

        presenter.applySwipeColors();
        presenter.onLoadState(flag, position);
        presenter.onRefreshState(flag, position);

        // Only the layout manager is set here; the adapter is attached later, in showDocumentData.
        rcyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showList() {
        llLoadingEmpty.setVisibility(View.GONE);
        if (rcyView.getVisibility() == View.GONE) {
            rcyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefresh() {
        if (!swipeRefresh.isRefreshing()) {
            // The 24dp offset is converted to pixels so the spinner shows at that position when a
            // refresh is started from code rather than by a swipe.
            swipeRefresh.setProgressViewOffset(false, 0, DensityUtils.dp2px(getActivity(), 24.0F));
            swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        // Binding must come first, because initView, initEvent and the presenter callbacks they
        // trigger all use the bound views.
        ButterKnife.bind(this, view);

        initView();
        initEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and the presenter unsubscribed before its reference is dropped; the
        // next onCreateView injects a new one.
        ButterKnife.unbind(this);
        presenter.unsubscribe();
        presenter = null;
    }

    @Override
    public void showDocumentData(List<DocumentBean> beans) {
        // upDate replaces the adapter's rows, and setAdapter attaches the adapter again on every
        // delivery.
        documentAdapter.upDate(beans);
        rcyView.setAdapter(documentAdapter);
    }

    @Override
    public void onRefresh() {
        // A swipe reloads with the same flag and position that initView used.
        presenter.onRefreshState(flag, position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts again, for example when returning from IncludeWebActivity,
        // the list is refreshed. The null check skips this while no presenter is injected.
        if (presenter != null) {
            presenter.onRefreshState(flag, position);
        }
    }

}
