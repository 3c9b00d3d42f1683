/*
 * Wires the dependencies of a MineSettingActivity. The Builder collects a SettingActivityModule
 * and an AppComponent, and build() refuses to continue unless both are set. initialize then
 * creates the providers in order: the PersonalInfoView from the module, the RxBus from the
 * AppComponent, and a PersonalInfoPresenter that the module builds from those two. The view and
 * presenter providers are wrapped in DoubleCheck, so each object is made once per component.
 * inject() hands the activity to MineSettingActivity_MembersInjector, which draws on the presenter
 * provider.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.SettingActivityModule;
import com.elterel.sheducloud.app.injection.SettingActivityModuleProvideViewFactory;
import com.elterel.sheducloud.app.injection.SettingActivityModuleProvideFactory;
import com.elterel.sheducloud.presenter.PersonalInfoPresenter;
import com.elterel.sheducloud.ui.activity.MineSettingActivity;
import com.elterel.sheducloud.ui.activity.MineSettingActivity_MembersInjector;
import com.elterel.sheducloud.util.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DaggerMineSettingActivityComponent implements MineSettingActivityInjector {
  private MembersInjector<MineSettingActivity> membersInjector;

  /**
   * Despite its name, this provider supplies the PersonalInfoView taken from
   * SettingActivityModule, not a builder.
   */
  private javax.inject.Provider<PersonalInfoPresenter.PersonalInfoView> presenterBuilderProvider;

  /**
   * Not cached: every get() calls appComponent.getRxBus() again.
   */
  private javax.inject.Provider<RxBus> userProvider;

  private javax.inject.Provider<PersonalInfoPresenter> presenterProvider;

  private DaggerMineSettingActivityComponent(Builder builder) {
    // The assert only runs with assertions enabled; the public path always passes a builder from
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view it gets, so the module's provideView runs at most once per
    // component.
    this.presenterBuilderProvider =
        dagger.internal.DoubleCheck.provider(
            SettingActivityModuleProvideViewFactory.create(builder.settingActivityModule));

    // Supplies the RxBus exposed by the parent component.
    this.userProvider =
        new Factory() {
          private final AppComponent appComponent = builder.appComponent;

          public RxBus provide() {
            RxBus rxBus = appComponent.getRxBus();
            if (rxBus == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return rxBus;
          }

          @Override
          public Object get() {
            return provide();
          }
        };

    // This must follow the two assignments above, because both providers are passed in here; they
    // would still be null if it came first.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            SettingActivityModuleProvideFactory.create(
                builder.settingActivityModule, presenterBuilderProvider, userProvider));

    // MembersInjectors.noOp() stands for the supertype, which gets nothing injected.
    this.membersInjector =
        MineSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(MineSettingActivity activity) {
    // The presenter provider is cached, so repeated calls on one component inject the same
    // presenter.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingActivityModule settingActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Despite its name, this only stores the parent component; a null argument fails here at once
     * rather than at build().
     */
    public Builder initialize(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder settingActivityModule(SettingActivityModule settingActivityModule) {
      if (settingActivityModule == null) {
        throw new NullPointerException("settingActivityModule");
      }
      this.settingActivityModule = settingActivityModule;
      return this;
    }

    /**
     * Both setters must have been called, in either order; a missing one throws
     * IllegalStateException before any provider exists.
     */
    public MineSettingActivityInjector build() {
      if (settingActivityModule == null) {
        throw new IllegalStateException("settingActivityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMineSettingActivityComponent(this);
    }
  }
}
