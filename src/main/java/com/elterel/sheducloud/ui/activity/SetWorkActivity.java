/*
 * Shows a month calendar above a list of work-plan entries and keeps both in step with the
 * server's work-plan service. Type "1" queries return the days of a month that have entries, and
 * those days are marked on the matching calendar page. Type "3" queries return one day's entries,
 * which fill the RecyclerView. Paging the calendar, tapping a day and marking an entry read each
 * start a new query, and mLastDate holds the day whose list is showing so that a read mark can
 * reload it.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.AppConstants;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.CustomDate;
import com.elterel.sheducloud.bean.SetWorkBean;
import com.elterel.sheducloud.bean.SetWorkContentBean;
import com.elterel.sheducloud.customerview.DividerItemDecoration;
import com.elterel.sheducloud.customerview.calendar.CalendarView;
import com.elterel.sheducloud.customerview.calendar.MonthPager;
import com.elterel.sheducloud.request.RequestBuilder;
import com.elterel.sheducloud.ui.adapter.CalendarViewAdapter;
import com.elterel.sheducloud.ui.adapter.SetWorkDateAdapter;
import com.elterel.sheducloud.util.ApiSubscriber;
import com.elterel.sheducloud.util.CalendarUtils;
import com.elterel.sheducloud.util.RxLogTransformer;
import com.elterel.sheducloud.util.StringUtils;
import com.elterel.sheducloud.util.ToastUtils;
import com.elterel.sheducloud.util.XmlBodyUtils;
import com.elterel.sheducloud.util.recycler.ItemClickTouchListener;
import com.orhanobut.logger.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SetWorkActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.vp_calendar)
    MonthPager vpCalendar;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    @Bind(R.id.cdl)
    CoordinatorLayout cdl;
    @Bind(R.id.tv_date)
    TextView mTvDate;

    /**
     * These are the pager's bottom edge and that edge less the pager's whole movable distance.
     * They are static, so every instance of this activity shares and overwrites them.
     */
    private static int mInitialOffset, mMinOffset;
    //当前页，默认设置 当月
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Holds a day tapped in a neighbouring month's spill-over cells until the page flip lands, so
     * that onPageSelected selects it instead of the 1st; it is then cleared.
     */
    private CustomDate lastClickCustomDate;
    private SetWorkDateAdapter mSetWorkDateAdapter;
    private CalendarView.OnCellCallBack mCallback;
    private CalendarView[] viewsMonth;
    private CalendarViewAdapter<CalendarView> adapter;
    private CalendarView[] mShowViews;
    /**
     * Holds the day whose entries the list shows; setRead reloads it, and queryDate's result
     * starts the first day query only while this is still null.
     */
    private CustomDate mLastDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void initView() {
        initBackActivity(toolbar);
        tvTitle.setText("工作安排");

        setViewPager();

        mInitialOffset = vpCalendar.getBottom();
        // Example: a bottom of 600 and a movable distance of 400 give a minimum offset of 200.
        mMinOffset = mInitialOffset - vpCalendar.getWholeMovableDistance();

        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rcv.addOnItemTouchListener(new ItemClickTouchListener(rcv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // The size check ignores clicks while the list is empty or not yet loaded.
                if (mSetWorkDateAdapter != null && mSetWorkDateAdapter.getDatas().size() > 0) {
                    SetWorkContentBean data = mSetWorkDateAdapter.getDatas().get(holder.getAdapterPosition());
                    // Entries with readtype "0" are reported read first; the detail screen opens
                    // either way without waiting for that request.
                    if ("0".equals(data.getReadtype())) {
                        setRead(data.getSerID());
                    }
                    Intent intent = new Intent(SetWorkActivity.this, SetWorkDetailActivity.class);
                    // SetWorkDetailActivity decodes this JSON string back into a
                    // SetWorkContentBean.
                    intent.putExtra("bundle_contents", mGson.toJson(data));
                    startActivity(intent);
                }
            }
        });
        // This is the first month query, for today; its result also starts the first day query if
        // no day has been set yet.
        queryDate("1", CalendarUtils.getCurrentYear() + "", CalendarUtils.getCurrentMonthPadded(), CalendarUtils.formatDate(System.currentTimeMillis()));
    }


    @Override
    protected void initEvent() {
        vpCalendar.setPageTransformer(false,new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring pages by their offset: position 0 gives alpha 1, ±0.75 gives
                // sqrt(0.25) = 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        vpCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                mShowViews = adapter.getAllItems();
                // With three reused views the page index wraps, so position 5 maps to slot 5 % 3 =
                // 2; a null slot is skipped.
                if (mShowViews[position % mShowViews.length] != null) {
                    CustomDate date = mShowViews[position % mShowViews.length].getmShowDate();
                    // The empty date means only the month's marked days are fetched here.
                    queryDate("1", date.getYear() + "", date.getMonthStr(), "");
                    // A day tapped in spill-over cells takes priority; otherwise the 1st of the
                    // new month is selected and its entries are loaded.
                    if (lastClickCustomDate != null) {
                        mShowViews[position % mShowViews.length].setSelect(lastClickCustomDate);
                        lastClickCustomDate = null;
                    } else {
                        date.setDay(1);
                        // mLastDate is set before the query so that a later read mark reloads this
                        // same day.
                        mLastDate=date;
                        queryData("3",date.getYear()+"",date.getMonthStr(),date.toEditString());
                        mShowViews[position % mShowViews.length].setSelect(date);
                    }


                }


            }

            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*按类型查询工作安排数据*/
    private Observable<String> getObservable(String type, String yyyy, String MM, String date) {
        // User id and school id come from stored preferences; type, year, month and date pass
        // through unchanged to the request builder.
        RequestBody xmlBody = XmlBodyUtils.createXmlBody(RequestBuilder.buildMonthlyRequest(_SpfHelper.getString("id"), type, yyyy, MM, _SpfHelper.getString("schid"), date));
        // The request runs on the io scheduler; callers switch to the main thread before they
        // touch any views.
        return apiService.postAppPath(AppConstants.WORKPLAN_PATH, xmlBody).subscribeOn(Schedulers.io())
                .compose(RxLogTransformer.createLogTransformer());
    }

    private void queryDate(String type, String yyyy, String MM, String date) {
        compositeSubscription.add(getObservable(type, yyyy, MM,date).map(result -> StringUtils.toNullIfInvalid(result))
                .map(new Func1<String, List<SetWorkBean>>() {
                    @Override
                    public List<SetWorkBean> call(String s) {
                        JSONArray post = null;
                        List<SetWorkBean> setWorkBeen = new ArrayList<SetWorkBean>();
                        try {
                            // A JSONException is only logged, and the list passes on empty.
                            JSONObject jsonObject = new JSONObject(s);
                            // Entries sit under the "post" array, and Gson maps each one to a
                            // SetWorkBean whose datetime is split further on.
                            post = jsonObject.getJSONArray("post");
                            setWorkBeen = EduCloudApplication.getInstance().getGson().fromJson(post.toString(), new TypeToken<List<SetWorkBean>>() {
                            }.getType());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return setWorkBeen;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<SetWorkBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToast(SetWorkActivity.this,"网络连接异常");
                    }

                    @Override
                    public void onNext(List<SetWorkBean> response) {
                        super.onNext(response);
                        // An empty result leaves the calendar markers as they were.
                        if (response.size() > 0) {
                            // The month to mark comes from the first entry's datetime, which is
                            // split on "-" into year, month and day, so it must have that
                            // three-part form.
                            String[] split = response.get(0).getDatetime().split("-");
                            // Only the calendar view that shows this year and month receives the
                            // list of days; the other cached views are left alone.
                            for (int i = 0; i < adapter.getAllItems().length; i++) {
                                CustomDate showDate = adapter.getAllItems()[i].getmShowDate();
                                if (showDate.getYear() == Integer.valueOf(split[0]) && showDate.getMonth() == Integer.valueOf(split[1])) {
                                    List<CustomDate> dateList = new ArrayList<CustomDate>();
                                    for (int m = 0; m < response.size(); m++) {
                                        String time = response.get(m).getDatetime();
                                        String[] timeArray = time.split("-");
                                        dateList.add(new CustomDate(Integer.valueOf(timeArray[0]), Integer.valueOf(timeArray[1]), Integer.valueOf(timeArray[2])));
                                    }
                                    adapter.getAllItems()[i].setHasDataDate(dateList);
                                }
                            }
                        }
                        // This runs only while mLastDate is still null, that is, before any page
                        // change, day tap or init callback has set it. The placeholder CustomDate
                        // then stops it from running again.
                        if (mLastDate==null){
                            mLastDate=new CustomDate();
                            queryData("3", CalendarUtils.getCurrentYear() + "", CalendarUtils.getCurrentMonthPadded(), CalendarUtils.formatDate(System.currentTimeMillis()));
                        }

                    }
                }));
    }

    /**
     * Uses the same request path as queryDate, but decodes the result into SetWorkContentBean rows
     * for the list below the calendar.
     */
    private void queryData(String type ,String yyyy, String MM, String date) {
       compositeSubscription.add(getObservable(type, yyyy, MM,date).map(result -> StringUtils.toNullIfInvalid(result))
               .map(new Func1<String, List<SetWorkContentBean>>() {
            @Override
            public List<SetWorkContentBean> call(String s) {
                JSONArray post = null;
                List<SetWorkContentBean> setWorkBeen = new ArrayList<SetWorkContentBean>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    post = jsonObject.getJSONArray("post");
                    setWorkBeen = EduCloudApplication.getInstance().getGson().fromJson(post.toString(), new TypeToken<List<SetWorkContentBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return setWorkBeen;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<SetWorkContentBean>>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(SetWorkActivity.this,"网络连接异常");
            }

            @Override
            public void onNext(List<SetWorkContentBean> response) {
                super.onNext(response);
                // The adapter is created on the first result and only refilled after that, so the
                // RecyclerView keeps a single adapter.
                if (mSetWorkDateAdapter == null) {
                    mSetWorkDateAdapter = new SetWorkDateAdapter(response);
                    rcv.setAdapter(mSetWorkDateAdapter);
                } else {
                    mSetWorkDateAdapter.setDatas(response);
                }


            }
        }));
    }

    private void setRead(String serId) {
        // Posts to a different path than the work-plan queries. Only a reply of exactly "True"
        // reloads mLastDate's entries so their read state updates; failures are only logged.
        compositeSubscription.add(apiService.postAppPath(AppConstants.APPS_API_PATH, XmlBodyUtils.createXmlBody(RequestBuilder.buildWorkRequest(_SpfHelper.getString("schid"), serId, _SpfHelper.getString("id")))).subscribeOn(Schedulers.io()).subscribe(result -> {
            if ("True".equals(result))
                queryData("3", mLastDate.getYear() + "", mLastDate.getMonthStr(),mLastDate.toEditString());
        }, e -> Logger.e(e.toString())));
    }


    private void setViewPager() {
        // One callback is shared by all three calendar views; the empty methods ignore those
        // events.
        mCallback = new CalendarView.OnCellCallBack() {
            @Override
            public void onMesureCellHeight(int cellSpace) {

            }

            @Override
            public void clickDate(CustomDate date) {
                // Tapping a day records it, writes its date with the weekday into the header and
                // loads its entries.
                mLastDate = date;
                mTvDate.setText(CalendarUtils.formatDateWithWeekday(date));
                queryData("3", date.getYear() + "", date.getMonthStr(), date.toEditString());
            }

            @Override
            public void changeDate(CustomDate date) {

            }

            @Override
            public void clickDatePosition(CustomDate date, CalendarView.State state) {
                // The date is stored first and the pager then flips to the adjacent month, where
                // onPageSelected selects it. A day in the current month causes no flip.
                lastClickCustomDate = date;
                switch (state) {
                    case NEXT_MONTH_DAY:
                        vpCalendar.setCurrentItem(mCurrentPage + 1);
                        break;
                    case PAST_MONTH_DAY:
                        vpCalendar.setCurrentItem(mCurrentPage - 1);
                        break;
                    default:
                }
            }

            @Override
            public void clickPosition(int postion) {
                vpCalendar.setSelectedIndex(postion);
            }

            @Override
            public void init(CustomDate date) {
                // Setting a placeholder before the query keeps queryDate's result from starting a
                // second day query.
                mLastDate = new CustomDate();
                queryData("3", date.getYear() + "", date.getMonthStr(), date.toEditString());
            }
        };

        // Three views are enough because onPageSelected reuses them by position % 3.
        viewsMonth = new CalendarView[3];
        for (int i = 0; i < 3; i++) {
            viewsMonth[i] = new CalendarView(SetWorkActivity.this, CalendarView.MONTH_STYLE, mCallback);
        }
        adapter = new CalendarViewAdapter<CalendarView>(viewsMonth);
        vpCalendar.setAdapter(adapter);
        // Starting at CURRENT_DAY_INDEX shows the current month and matches mCurrentPage's
        // default.
        vpCalendar.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
    }
}
