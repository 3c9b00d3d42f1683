package com.elterel.sheducloud.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.app.di.component.DaggerOfficeFragmentComponent;
import com.elterel.sheducloud.app.injection.HomeModule;
import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.bean.TitleImgBean;
import com.elterel.sheducloud.presenter.HomePresenter;
import com.elterel.sheducloud.customerview.ScrollListView;
import com.elterel.sheducloud.customerview.vpindicator.CirclePageIndicator;
import com.elterel.sheducloud.ui.adapter.OfficeChildFragmentAdapter;
import com.elterel.sheducloud.ui.adapter.OfficeToDoAdapter;
import com.elterel.sheducloud.util.PlugIntentHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 应用平台
 */

public class OfficeFragment extends BaseFragment implements View.OnClickListener, HomePresenter.HomeView,
		OnItemClickListener {
	@Bind(R.id.convenientBanner)
	ConvenientBanner convenientBanner;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.dot_indicator)
	CirclePageIndicator dotIndicator;
	@Bind(R.id.ll_viewpage)
	LinearLayout llViewpage;
	@Bind(R.id.ll_loading)
	LinearLayout llLoading;
	@Bind(R.id.ll_loading_failed)
	LinearLayout llLoadingFailed;
	@Bind(R.id.ll_loading_empty)
	LinearLayout llLoadingEmpty;
	@Bind(R.id.tv_loading_fail)
	TextView tvLoadingFail;
	@Bind(R.id.tv_loading_empty)
	TextView tvLoadingEmpty;
	@Bind(R.id.lv)
	ScrollListView mLv;
	HomePresenter presenter;
	private OfficeChildFragmentAdapter adapter;
	private OfficeToDoAdapter mOfficeToDoAdapter;

	private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

	@Override
	public void ShowAllModular(List<PlugBean> list) {
		llLoading.setVisibility(View.GONE);
		llLoadingEmpty.setVisibility(View.GONE);
		llLoadingFailed.setVisibility(View.GONE);
		llViewpage.setVisibility(View.VISIBLE);
		// collect the plugs with unread items into the to-do list
		mCompositeSubscription.add(Observable.from(new ArrayList<>(list)).subscribeOn(Schedulers.io()).doOnSubscribe(() -> mOfficeToDoAdapter.clear()).filter(plugBean -> Integer.valueOf(plugBean.getUnread()) > 0).observeOn(AndroidSchedulers.mainThread()).subscribe(
				new Subscriber<PlugBean>() {
					@Override
					public void onCompleted() {
						mOfficeToDoAdapter.notifyDataSetChanged();
					}

					@Override
					public void onError(Throwable e) {
						mOfficeToDoAdapter.notifyDataSetChanged();
					}

					@Override
					public void onNext(PlugBean plugBean) {
						mOfficeToDoAdapter.add(plugBean);
					}
				}
		));
		list.add(new PlugBean("1221", "1111", "contacts", "通讯录"));
		adapter.upDateAll(list);
		if (adapter.getCount() > 0) {
			dotIndicator.setVisibility(View.VISIBLE);
		} else {
			dotIndicator.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void showLoading() {
		llLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public void ShowTiltImages(List<TitleImgBean> list) {
		if (list.size() == 0) {
			// no banner images from the server: fall back to the bundled ones
			List<Integer> mlist = new ArrayList<>();
			mlist.add(R.drawable.mainone);
			mlist.add(R.drawable.maintwo);
			mlist.add(R.drawable.mainthree);
			convenientBanner
					.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<LocalImageHolderView>() {
						@Override
						public LocalImageHolderView createHolder() {
							return new LocalImageHolderView();
						}
					}, mlist)
					.setPageIndicator(new int[]{R.drawable.ic_circle_white, R.drawable.ic_circle_navigation})

					.setOnItemClickListener(this)
					.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

		} else {
			List<String> mlist = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				mlist.add("http://portal.example/" + list.get(i).getImgurl().replace("../..", ""));
			}
			convenientBanner
					.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<LocalImageHolderView>() {
						@Override
						public LocalImageHolderView createHolder() {
							return new LocalImageHolderView();
						}
					}, mlist)
					.setPageIndicator(new int[]{R.drawable.ic_circle_white, R.drawable.ic_circle_navigation})
					.setOnItemClickListener(this)
					.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

		}
	}

	@Override
	protected void initEvent() {
		llLoadingFailed.setOnClickListener(this);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PlugBean item = mOfficeToDoAdapter.getItem(position);
				Intent intent = PlugIntentHelper.createPlugIntent(item, getActivity());
				startActivity(intent);
			}
		});
	}


	@Override
	protected void initView() {
		DaggerOfficeFragmentComponent.builder().initialize(EduCloudApplication.getInstance().getAppComponent()).apModule(new HomeModule(this)).build().inject(this);

		mOfficeToDoAdapter = new OfficeToDoAdapter(new ArrayList<>(), getActivity());
		mLv.setAdapter(mOfficeToDoAdapter);

		adapter = new OfficeChildFragmentAdapter(getChildFragmentManager(), new ArrayList<>());
		viewpager.setAdapter(adapter);
		if (adapter.getCount() > 0) {
			dotIndicator.setVisibility(View.VISIBLE);
		} else {
			dotIndicator.setVisibility(View.INVISIBLE);
		}
		dotIndicator.setViewPager(viewpager);
		dotIndicator.setSnap(true);
		dotIndicator.setCurrentItem(0);

		presenter.loadTitleImages();

	}

	@Override
	public void onItemClick(int position) {
	}

	@Override
	public void onPause() {
		super.onPause();
		convenientBanner.stopTurning();
	}

	@Override
	public void onResume() {
		super.onResume();
		convenientBanner.startTurning(3000L);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.loadModules();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_office, container, false);
		ButterKnife.bind(this, view);
		initView();
		initEvent();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.unsubscribe();
		mCompositeSubscription.clear();
		ButterKnife.unbind(this);
	}


	@Override
	public void onClick(View v) {
	}

	public class LocalImageHolderView<T> implements com.bigkoo.convenientbanner.holder.Holder<T> {
		private ImageView imageView;

		@Override
		public View createView(Context context) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, int position, T data) {
			Glide.with(OfficeFragment.this.getActivity()).load(data).placeholder(R
							.drawable.mainone)
					.error(R.drawable.maintwo).centerCrop()
					.diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
		}
	}
}
