/*
 * Shows a member list gathered from CommonData.contactsGroups, sorted by the pinyin initial of
 * each username, with title and divider decorations and an index bar, plus a search panel that
 * animates in over the toolbar. onCreate binds the views and registers with EventBus, then
 * initView creates the animator sets and search list setup, and only then does initEvent start
 * loading; the show and hide click handlers depend on the sets existing. The load pipeline fills
 * allMembers, which the search pipeline later filters on each debounced query, streaming matches
 * into a fresh adapter. ClickPhone events received through EventBus start a phone call.
 */
package com.elterel.sheducloud.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.bean.ClickPhone;
import com.elterel.sheducloud.bean.ExpendableChildBean;
import com.elterel.sheducloud.customerview.DividerItemDecoration;
import com.elterel.sheducloud.customerview.IndexBar;
import com.elterel.sheducloud.customerview.MemberDividerItemDecoration;
import com.elterel.sheducloud.customerview.TitleItemDecoration;
import com.elterel.sheducloud.util.ThreadTransformers;
import com.elterel.sheducloud.ui.adapter.MemberAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.jakewharton.rxbinding.widget.RxTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class MemberActivity extends BaseActivity {

    /**
     * Set true when a query starts and back to false after its first match arrives, so onNext
     * knows whether to create a new adapter or append to the current one.
     */
    private boolean newRequest = false;
    /**
     * Assigned only when a query's first match arrives; appends through addData rely on newRequest
     * having been cleared by that same match.
     */
    private MemberAdapter searchAdapter;

    /**
     * Filled one item at a time by the load subscriber and then sorted in place; the same list
     * instance goes to the decorations, index bar and adapter and is what every search scans, so a
     * search before loading completes sees only part of it.
     */
    private List<ExpendableChildBean> allMembers = new ArrayList<>();

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.txt_search)
    TextView mTxtSearch;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.indexBar)
    IndexBar mIndexBar;
    @Bind(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @Bind(R.id.ryt_search_show)
    RelativeLayout mRytSearchShow;
    @Bind(R.id.lyt_content)
    LinearLayout mLytContent;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.img_cancel)
    ImageView mImgCancel;
    @Bind(R.id.ryt_search_use)
    RelativeLayout mRytSearchUse;
    @Bind(R.id.recyclerView_search)
    RecyclerView mRecyclerViewSearch;
    @Bind(R.id.img_search_cancel)
    ImageView mImgSearchCancel;
    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.lyt_search)
    LinearLayout mLytSearch;

    /**
     * Flattens every group's user list into one new list and writes the group's deptname onto each
     * child, changing the shared bean objects; no groups gives an empty list. The local list hides
     * the field of the same name.
     */
    private List<ExpendableChildBean> getAllMember() {
        List<ExpendableChildBean> allMembers = new ArrayList<>();
        for (int i = 0; i < CommonData.contactsGroups.size(); i++) {
            List<ExpendableChildBean> userlist = CommonData.contactsGroups.get(i).getUserlist();
            for (ExpendableChildBean child : userlist) {
                child.setDeptname(CommonData.contactsGroups.get(i).getDeptname());
            }
            allMembers.addAll(userlist);
        }
        return allMembers;
    }

    /**
     * Obtained in initView and used only inside the animation listeners to show and hide the
     * keyboard.
     */
    private InputMethodManager imm;


    /**
     * Both sets are created in initView; their child animators are built on the first show or hide
     * click and reused on every later click.
     */
    private AnimatorSet mAnimatorSetShow;
    private AnimatorSet mAnimatorSetHide;

    private ObjectAnimator mShowTranslationYAnimator;
    private ObjectAnimator mShowScaleXAnimator;
    private ObjectAnimator mShowTranslationXAnimator;
    private ObjectAnimator mShowTranslationYToolbarAnimator;
    private ObjectAnimator mShowAlphaAnimator;

    private ObjectAnimator mHideTranslationYAnimator;
    private ObjectAnimator mHideScaleXAnimator;
    private ObjectAnimator mHideTranslationXAnimator;
    private ObjectAnimator mHideTranslationYToolbarAnimator;
    private ObjectAnimator mHideAlphaAnimator;

    /**
     * Starts two subscriptions, both added to compositeSubscription: one loads and sorts the
     * member list, the other runs searches as the user types.
     */
    @Override
    protected void initEvent() {

        // Only members whose username is non-empty and whose first char is Chinese are kept.
        // letter is the capital pinyin of that char, and firstLetter is the first char of letter.
        compositeSubscription.add(Observable.from(getAllMember())
                .filter(item -> !TextUtils.isEmpty(item.getUsername()) && Pinyin.isChinese(item.getUsername().charAt(0)))
                .map(item -> {
                    // For example a username starting with 张 gives letter "ZHANG" and firstLetter
                    // "Z".
                    String letter = Pinyin.toPinyin(item.getUsername().charAt(0));
                    item.setLetter(letter);
                    item.setFirstLetter(String.valueOf(letter.charAt(0)));
                    return item;
                })
                .compose(ThreadTransformers.<ExpendableChildBean>ioToMainTransformer())
                .subscribe(new Subscriber<ExpendableChildBean>() {
                    @Override
                    public void onCompleted() {
                        // Collections.sort is stable and only the first letter is compared, so
                        // members sharing an initial, such as "ZHANG" and "ZHAO", keep the order
                        // their groups produced.
                        if (allMembers.size() > 1) {
                            Collections.sort(allMembers, new Comparator<ExpendableChildBean>() {
                                @Override
                                public int compare(ExpendableChildBean o1, ExpendableChildBean o2) {
                                    return o1.getFirstLetter().compareTo(o2.getFirstLetter());
                                }
                            });
                        }

                        // title
                        TitleItemDecoration mDecoration = new TitleItemDecoration(MemberActivity.this, allMembers);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberActivity.this,
                                OrientationHelper.VERTICAL, false);

                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.addItemDecoration(mDecoration);
                        // onCompleted runs once per load, so each decoration is added a single
                        // time.
                        mRecyclerView.addItemDecoration(new MemberDividerItemDecoration(MemberActivity.this, allMembers));

                        //使用indexBar
                        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                                .setNeedRealIndex(true)//设置需要真实的索引
                                .setmLayoutManager(linearLayoutManager)//设置RecyclerView的LayoutManager
                                .setmSourceDatas(allMembers);//设置数据

                        MemberAdapter memberAdapter = new MemberAdapter(allMembers);
                        mRecyclerView.setAdapter(memberAdapter);
                    }

                    // An error here leaves the list with no adapter, decorations or index data.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExpendableChildBean expendableChildBean) {
                        // Items are only collected here; sorting and display wait for onCompleted,
                        // when the whole list is known.
                        allMembers.add(expendableChildBean);
                    }
                }));

        // debounce waits 400 ms after the last edit, so typing "zha" quickly runs one query, not
        // three; empty text is dropped, so clearing the box leaves the last results shown. The
        // first observeOn returns to the main thread before map touches views.
        compositeSubscription.add(RxTextView.textChanges(mEdtSearch)
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(item -> item.length() > 0)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(item -> {
                    // A new query starts with no one shown, so a query that matches nobody shows no one
                    newRequest = true;
                    mRecyclerViewSearch.setAdapter(null);
                    return item;
                })
                .flatMap(item -> {
                    // If the query's first char is Chinese, a member matches when its username
                    // contains the whole query. Otherwise the upper-cased query is compared with a
                    // prefix of letter of the same length. Example: "zh" against "ZHANG" compares
                    // "ZH" with "ZH" and matches. If the query is longer than letter, the whole
                    // letter is compared, so "ZHANGSAN" never matches "ZHANG".
                    return Observable.from(allMembers)
                            .filter(item2 -> {
                                if (Pinyin.isChinese(item.charAt(0))) {
                                    return item2.getUsername().contains(item);
                                } else {
                                    String mSearch = item.toString().toUpperCase();
                                    return item2.getLetter().substring(0, mSearch.length() > item2.getLetter().length() ? item2.getLetter().length() : mSearch.length()).equals(mSearch);
                                }
                            });
                })
                .onErrorResumeNext(item -> {
                    // Any error is replaced by one bean with no username, which onNext ignores;
                    // the stream then completes with it, so later edits start no further searches.
                    return Observable.just(new ExpendableChildBean());
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpendableChildBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.orhanobut.logger.Logger.e("onError   " + e.toString());
                    }

                    @Override
                    public void onNext(ExpendableChildBean bean) {
                        // Skips beans without a username, such as the fallback bean from an error.
                        if (!TextUtils.isEmpty(bean.getUsername())) {
                            // The first match of a query gets a new one-item adapter; each further
                            // match is appended, e.g. three matches give one setAdapter and two
                            // addData calls.
                            if (newRequest) {
                                List<ExpendableChildBean> result = new ArrayList<ExpendableChildBean>();
                                result.add(bean);
                                searchAdapter = new MemberAdapter(result);
                                mRecyclerViewSearch.setAdapter(searchAdapter);
                            } else {
                                searchAdapter.addData(bean);
                            }

                            newRequest = false;
                        }
                    }
                }));

    }

    @Override
    protected void initView() {
        initBackActivity(mToolbar);
        mTvTitle.setText(R.string.member_user);

        // Created here so showSearch and hideSearch always find a set to configure and start.
        mAnimatorSetShow = new AnimatorSet();
        mAnimatorSetHide = new AnimatorSet();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Only the search list is set up here; the main list gets its layout manager once loading
        // completes.
        mRecyclerViewSearch.addItemDecoration(new DividerItemDecoration(
                this, OrientationHelper.VERTICAL));
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this,
                OrientationHelper.VERTICAL, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView and
        // initEvent, which read the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        // Registering lets EventBus deliver ClickPhone events to onEvent; onDestroy unregisters so
        // a destroyed activity no longer receives them.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 直接拨打所点击的电话号码
     **/
    public void onEvent(ClickPhone phone) {
        // ACTION_CALL dials at once without a confirmation screen and needs the CALL_PHONE
        // permission; a phone of "123" becomes the URI "tel:123".
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone.phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.ryt_search_show)
    public void showSearch() {
        // mShowScaleXAnimator stands in for all five: when it is null none have been built.
        // Toolbar size is read only on this first click, so later size changes are not picked up.
        if (mShowScaleXAnimator == null) {
            // With a 56 px toolbar, the search layout moves from 56 to 0 while the toolbar moves
            // from 0 to -56, so the search bar takes the toolbar's place; the bar also grows from
            // zero width and slides in from the left by the toolbar's width.
            mShowTranslationYAnimator = ObjectAnimator.ofFloat(mLytSearch, "translationY",
                    mToolbar.getHeight(), 0);
            mShowScaleXAnimator = ObjectAnimator.ofFloat(mRytSearchUse, "scaleX",
                    0, 1);
            mShowTranslationXAnimator = ObjectAnimator.ofFloat(mRytSearchUse, "translationX",
                    -mToolbar.getWidth(), 0);
            mShowTranslationYToolbarAnimator = ObjectAnimator.ofFloat(mToolbar, "translationY",
                    0, -mToolbar.getHeight());
            mShowAlphaAnimator = ObjectAnimator.ofFloat(mRytSearchShow, "alpha",
                    0.3f, 0);

            mAnimatorSetShow.setDuration(500);
            // The search layout becomes visible as the animation starts; focus and the forced
            // keyboard wait until it ends, when the edit box is in place.
            mAnimatorSetShow.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mLytSearch.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mEdtSearch.requestFocus();
                    imm.showSoftInput(mEdtSearch, InputMethodManager.SHOW_FORCED);
                }
            });
            mAnimatorSetShow.playTogether(mShowTranslationYAnimator, mShowScaleXAnimator,
                    mShowTranslationXAnimator, mShowTranslationYToolbarAnimator, mShowAlphaAnimator);
        }
        // Starts the same set on every click, replaying the already configured animators.
        mAnimatorSetShow.start();
    }

    @OnClick(R.id.img_search_cancel)
    public void hideSearch() {
        // Builds the reverse of each show animator the first time, again reading toolbar size only
        // then.
        if (mHideScaleXAnimator == null) {
            mHideTranslationYAnimator = ObjectAnimator.ofFloat(mLytSearch, "translationY",
                    0, mToolbar.getHeight());
            mHideScaleXAnimator = ObjectAnimator.ofFloat(mRytSearchUse, "scaleX",
                    1, 0);
            mHideTranslationXAnimator = ObjectAnimator.ofFloat(mRytSearchUse, "translationX",
                    0, -mToolbar.getWidth());
            mHideTranslationYToolbarAnimator = ObjectAnimator.ofFloat(mToolbar, "translationY",
                    -mToolbar.getHeight(), 0);
            mHideAlphaAnimator = ObjectAnimator.ofFloat(mRytSearchShow, "alpha",
                    0, 1);

            mAnimatorSetHide.setDuration(500);
            mAnimatorSetHide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mLytSearch.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // The keyboard is hidden as soon as the panel starts to leave, and the layout
                    // becomes GONE only at the end so it stays visible while sliding out.
                    super.onAnimationStart(animation);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(mEdtSearch.getWindowToken(), 0);
                }
            });
            mAnimatorSetHide.playTogether(mHideTranslationYAnimator, mHideScaleXAnimator,
                    mHideTranslationXAnimator, mHideTranslationYToolbarAnimator, mHideAlphaAnimator);
        }
        mAnimatorSetHide.start();
    }
}
