/*
 * Shows one feedback entry and its replies, using values passed in the launching intent's extras.
 * onCreate inflates the layout, binds the views, and then runs initView to fill them and initEvent
 * to wire the image grid. Both methods read the bound fields, so they must come after
 * ButterKnife.bind. The images arrive as one '|'-separated string that initView splits into
 * imagePaths. The grid adapter displays those paths, and openPhotoPager later hands them to
 * PhotoVPagerActivity together with the tapped position.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.customerview.ScrollListView;
import com.elterel.sheducloud.customerview.WrapGridView;
import com.elterel.sheducloud.util.DateConverter;
import com.elterel.sheducloud.ui.adapter.FeedBackCommitAdapter;
import com.elterel.sheducloud.ui.adapter.ItemGradAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public class FeedBackContentActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.timeTV)
    TextView timeTV;
    @Bind(R.id.readIMG)
    ImageView readIMG;
    @Bind(R.id.readTX)
    TextView readTX;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.gridView)
    WrapGridView gridView;
    @Bind(R.id.lv)
    ScrollListView lv;
    @Bind(R.id.ll_flag)
    LinearLayout llFlag;
    /**
     * Set only by initView when image text is present, and shared by the grid adapter and the
     * pager launch.
     */
    private String[] imagePaths;

    /**
     * Opens the pager at the tapped grid item's image. It passes an empty API URL.
     */
    private void openPhotoPager(int position) {
        Intent intent = new Intent(this, PhotoVPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putStringArray("img", imagePaths);
        bundle.putString("apiurl", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initEvent() {
        // A grid position is used directly as an index into imagePaths, because the grid's adapter
        // is built from that same array.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPhotoPager(position);
            }
        });
    }

    @Override
    public void initView() {

        initBackActivity(toolbar);
        tvTitle.setText(getString(R.string.feedback_detail));
        Bundle bundle = getIntent().getExtras();
        String contents = bundle.getString("FeedBackContents");
        String schoolName = bundle.getString("schname");
        String className = bundle.getString("classname");
        String teacherName = bundle.getString("teaname");
        String readType = bundle.getString("rtype");
        String feedBackImg = bundle.getString("FeedBackImg");
        // The time is read under the key "FeedFackTime", so the sender must use that exact
        // spelling.
        String feedBackTime = bundle.getString("FeedFackTime");
        // School and class names are joined with no separator, and a missing one shows as "null"
        // through string concatenation.
        title.setText(schoolName+className);

        // The teacher name and the time share one label, three spaces apart; DateConverter
        // converts the time string between the two patterns given.
        timeTV.setText(teacherName+"   "+ DateConverter.convertDateFormat("yyyy/MM/dd HH:mm:ss","yyyy-MM-dd HH:mm:ss",feedBackTime));
        readTX.setText(readType);
        // Only the exact text "已回复" gets the read icon; any other value, including null, shows the
        // unread icon.
        if ("已回复".equals(readType)){
            readIMG.setImageResource(R.drawable.read);
        }else{
            readIMG.setImageResource(R.drawable.unread);
        }
        content.setText(contents);
        Logger.d("FeedBackImg    "+feedBackImg);
        // imagePaths stays null when there are no images. The grid is then hidden, so openPhotoPager
        // is never reached.
        if (!TextUtils.isEmpty(feedBackImg)&& !"alse".equals(feedBackImg)){
            // image paths are separated by '|'
            imagePaths = feedBackImg.split("\\|");
            ItemGradAdapter adapter = new ItemGradAdapter(imagePaths, this, "", "", 20);
            gridView.setWrapAdapter(adapter);

        }else {
            gridView.setVisibility(View.GONE);
        }
        List<String> replaymemo = bundle.getStringArrayList("replymemo");
        // An empty reply list hides the whole llFlag section, not just the list.
        if (replaymemo.size()>0){
            FeedBackCommitAdapter adapter = new FeedBackCommitAdapter(this, replaymemo);
            lv.setAdapter(adapter);
        }else{
            llFlag.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_content);
        // Binding must happen before initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }
}
