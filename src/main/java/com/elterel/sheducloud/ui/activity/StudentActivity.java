/*
 * Shows a school's classes and their students in an expandable list. initView sets up the back
 * toolbar and the title, then queryStudents posts a request built from the stored school id, user
 * id and user type. The reply's "post" array is parsed into ClassBean objects off the main thread
 * and handed to a ClassStudentsAdapter on the main thread.
 */
package com.elterel.sheducloud.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.ClassBean;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.ui.adapter.ClassStudentsAdapter;
import com.elterel.sheducloud.util.ThreadTransformers;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.orhanobut.logger.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

public class StudentActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.expandedLst)
    ExpandableListView mExpandedLst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expendlst);
        ButterKnife.bind(this);

        // initView starts the network query, so it must run after ButterKnife.bind has set
        // mExpandedLst.
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        initBackActivity(mToolbar);
        mTvTitle.setText("学生列表");
        queryStudents();
    }

    @Override
    protected void initEvent() {

    }

    private void queryStudents() {
        // A relative path, posted through the app-path API.
        String url = "UserGroupList.ashx";
        RequestBody param = XmlBodyUtils.createXmlBody(RequestBuilder.buildSchoolTypeRequest(_SpfHelper.getString("schid"),
                _SpfHelper.getString("id"), _SpfHelper.getString("usertype")));
        compositeSubscription.add(apiService.postAppPath(url, param)
                .map(s -> {
                    // Stays null when the reply is not an object with a "post" array, and that
                    // null is still passed on to the adapter.
                    List<ClassBean> classBeans = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray classArray = jsonObject.getJSONArray("post");
                        classBeans = mGson.fromJson(classArray.toString(), new TypeToken<List<ClassBean>>() {
                        }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return classBeans;
                })
                .compose(ThreadTransformers.ioToMainTransformer())
                .subscribe(classBeans -> {
                    // The adapter gets the image host prefix, the "pluginId" extra from the
                    // launching intent, and the stored school id.
                    ClassStudentsAdapter adapter = new ClassStudentsAdapter(this, classBeans, "http://edu.example/",
                            getIntent().getStringExtra("pluginId"), _SpfHelper.getString("schid"));
                    mExpandedLst.setAdapter(adapter);
                }, error -> {
                    // Errors are only logged, and the list is left without an adapter.
                    Logger.e(error.toString());
                }));
    }
}
