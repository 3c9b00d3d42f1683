package com.elterel.sheducloud.ui.fragment;

import com.elterel.sheducloud.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfficeFragment_MembersInjector implements MembersInjector<OfficeFragment> {
	private final MembersInjector<BaseFragment> supertypeInjector;
	private final Provider<HomePresenter> presenterProvider;

	public OfficeFragment_MembersInjector(
			MembersInjector<BaseFragment> supertypeInjector,
			Provider<HomePresenter> presenterProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<OfficeFragment> create(
			MembersInjector<BaseFragment> supertypeInjector,
			Provider<HomePresenter> presenterProvider) {
		return new OfficeFragment_MembersInjector(supertypeInjector, presenterProvider);
	}

	@Override
	public void injectMembers(OfficeFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		supertypeInjector.injectMembers(instance);
		instance.presenter = presenterProvider.get();
	}
}
