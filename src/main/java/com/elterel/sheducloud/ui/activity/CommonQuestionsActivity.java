/*
 * Shows a vertical list of frequently asked questions fetched from the server, and opens the
 * chosen question's content in a web page screen. onCreate binds the views, then initView sets the
 * title and back navigation, installs the layout manager and starts the request using the stored
 * user type. getData posts an XML request on an I/O thread and parses the reply into a list of
 * question beans. Back on the main thread it builds the adapter, but only when the list has
 * entries. The adapter is the activity's only hold on the loaded data, and onItemClick reads rows
 * back from it.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.CommonQuestionBean;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.util.ApiSubscriber;
import com.elterel.sheducloud.util.StringUtils;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.elterel.sheducloud.util.recycler.ClickListeners;
import com.elterel.sheducloud.ui.adapter.CommonQuestionsAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 常见问题
 */
public class CommonQuestionsActivity extends BaseActivity implements ClickListeners.OnItemClickListener{

    @Bind(R.id.tv_title)		//标题
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv)
    RecyclerView rcv;

    /**
     * Stays null until a non-empty reply arrives; onItemClick reads from it.
     */
    private CommonQuestionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_questions);
        // Binding must come before initView, which uses tvTitle, toolbar and rcv straight away.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.common_question));
        initBackActivity(toolbar);

        //设置线性manager
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(manager);

        // The user type stored in preferences goes into the request along with the stored id and
        // schid.
        getData(_SpfHelper.getString("usertype"));
    }

    @Override
    public void initEvent() {

    }

    private void getData(String usertype){
        // The request is built from the stored user id, school id and user type, then wrapped as
        // an XML body for postFaq.
        String message = RequestBuilder.buildVerifyRequest
                (_SpfHelper.getString("id"), _SpfHelper.getString("schid"), usertype);
        compositeSubscription.add(apiService.postFaq(XmlBodyUtils.createXmlBody(message))
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        // Whatever toNullIfInvalid returns is passed on; when that is null, Gson's
                        // fromJson returns null and onNext skips it.
                        return StringUtils.toNullIfInvalid(s);
                    }
                })
                .map(new Func1<String, List<CommonQuestionBean>>() {
                    @Override
                    public List<CommonQuestionBean> call(String responseBody) {
                        // The anonymous TypeToken subclass keeps the generic
                        // List<CommonQuestionBean> type at runtime, so Gson builds question beans
                        // rather than generic maps.
                        return mGson.fromJson(responseBody, new TypeToken<List<CommonQuestionBean>>() {
                        }.getType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<CommonQuestionBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(List<CommonQuestionBean> commonQuestionBeen) {
                        // An empty list, or none from an empty or invalid reply, sets no adapter, so
                        // no rows show and onItemClick, which the adapter alone registers, cannot
                        // run with a null adapter.
                        if (commonQuestionBeen != null && commonQuestionBeen.size()>0){
                            adapter = new CommonQuestionsAdapter(commonQuestionBeen);
                            adapter.setListener(CommonQuestionsActivity.this);
                            rcv.setAdapter(adapter);
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the adapter's own list, which is the list it was built from in onNext.
        CommonQuestionBean bean = adapter.getDatas().get(pos);
        // A question with empty contents has nothing to open, so the tap is ignored.
        if (!TextUtils.isEmpty(bean.getContents())){
            Intent intent = new Intent(this, IncludeWebActivity.class);
            Bundle bundle = new Bundle();
            // The question's contents are passed as the page URL, and the screen title string is
            // passed as "type".
            bundle.putString("url", bean.getContents());
            bundle.putString("type", getString(R.string.common_question));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
