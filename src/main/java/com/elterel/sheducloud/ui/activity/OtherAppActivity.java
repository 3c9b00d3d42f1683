/*
 * Lists other installable apps, and each row has a button that opens the app if its package is
 * installed or starts `DownloadService` to fetch its APK in the background if not. `initView`
 * fills a fixed one-entry list and passes it to `OtherAppAdapter`. The adapter builds rows with a
 * view-holder and checks install state each time a row is bound. `onCreate` binds the views before
 * `initView` because `initView` uses the toolbar, title and list fields.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.OtherAppBean;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.util.AppInstallUtil;
import com.elterel.sheducloud.service.DownloadService;

import java.util.ArrayList;
import java.util.List;

public class OtherAppActivity extends BaseActivity{


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lst)
    ListView mLst;

    @Override
    protected void initEvent()
    {

    }

    @Override
    protected void initView()
    {
        initBackActivity(mToolbar);

        mTvTitle.setText("其他应用");
        List<OtherAppBean> list = new ArrayList<OtherAppBean>() ;
        // A single hard-coded entry made of an icon resource, a display name, an APK address and
        // the package name that the install check looks for.
        OtherAppBean otherAppBean = new OtherAppBean(R.mipmap.ic_bell, "铃铛", "http://downloads.example/EC/webapp/MobileApp/Bell.apk","com.elterel.hy.wsl.elterel");
        list.add(otherAppBean);
        OtherAppAdapter adapter = new OtherAppAdapter(list,this);
        mLst.setAdapter(adapter);
    }

    /**
     * Being static, the adapter holds no implicit reference to the activity and works only through
     * the context passed in.
     */
    static  class OtherAppAdapter extends BaseAdapter
    {
        private List<OtherAppBean> mAppBeanList;
        private Context mContext;

        public OtherAppAdapter(List<OtherAppBean> list,Context context)
        {
            mAppBeanList = list;
            this.mContext = context;
        }
        @Override
        public int getCount()
        {
            return mAppBeanList.size();
        }

        @Override
        public OtherAppBean getItem(int i)
        {
            return mAppBeanList.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            // The position serves as the id, since the list has no stable ids.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup)
        {
            final OtherAppBean appBean = getItem(i);
            ViewHolder holder ;
            // A recycled row reuses the holder stored in its tag, so the `findViewById` calls run
            // only when a row is first inflated.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_other_app,viewGroup,false);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.edit = (TextView) convertView.findViewById(R.id.edit);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            }else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(appBean.appName);
            holder.icon.setImageResource(appBean.appIcon);
            // Install state is read on every bind, so the label changes from download to open once
            // the package is present and the list redraws.
            if (AppInstallUtil.isAppInstalled(mContext, appBean.packageName))
            {
                holder.edit.setText(R.string.drawer_open);
                // The click listener is replaced on every bind, so a recycled row never keeps the
                // previous item's action.
                holder.edit.setOnClickListener(v -> AppInstallUtil.openApp(mContext, appBean.packageName));
            }else
            {
                holder.edit.setText(R.string.download);
                holder.edit.setOnClickListener(v -> {
                    ToastUtils.showToast(mContext,"开启后台下载");
                    Intent intent = new Intent(mContext,DownloadService.class);
                    Bundle bundle = new Bundle();
                    // The APK address, name and icon resource go to `DownloadService` as extras
                    // under the keys "url", "name" and "icon".
                    bundle.putString("url",appBean.appUrl);
                    bundle.putString("name",appBean.appName);
                    bundle.putInt("icon",appBean.appIcon);
                    intent.putExtras(bundle);
                    mContext.startService(intent);
                });
            }
            return convertView;
        }

        /**
         * Caches one row's three child views, and is stored in that row's tag.
         */
        static class ViewHolder
        {
            TextView name;
            ImageView icon;
            TextView edit;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_app);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
}
