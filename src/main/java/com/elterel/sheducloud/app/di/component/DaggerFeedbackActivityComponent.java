/*
 * Produces a FeedbackActivityInjector whose inject call sets a loading dialog and a
 * PhotoUploadPresenter on a FeedbackActivity. The presenter factory receives the module and the
 * UploadView provider. All three providers are DoubleCheck-wrapped, so one component yields one
 * dialog, one view and one presenter. build returns the component through its
 * FeedbackActivityInjector interface and needs both the module and a parent component to be set.
 */
package com.elterel.sheducloud.app.di.component;

import com.elterel.sheducloud.app.injection.FeedbackLoadingDialogFragmentFactory;
import com.elterel.sheducloud.app.injection.FeedbackPresenterFactory;
import com.elterel.sheducloud.app.injection.FeedbackModule;
import com.elterel.sheducloud.app.injection.FeedbackViewFactory;
import com.elterel.sheducloud.presenter.PhotoUploadPresenter;
import com.elterel.sheducloud.ui.activity.FeedbackActivity;
import com.elterel.sheducloud.ui.activity.FeedbackActivity_MembersInjector;
import com.elterel.sheducloud.ui.dialog.LoadingDialogFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Graph for one FeedbackActivity. The loading dialog, upload view and presenter all come from the
 * FeedbackModule.
 */
public final class DaggerFeedbackActivityComponent implements FeedbackActivityInjector {
    /**
     * Supplies the UploadView that feedbackPresenter's factory receives.
     */
    private Provider<PhotoUploadPresenter.UploadView> feedbackPresenterProvider;
    private Provider<LoadingDialogFragment> loadingDialogProvider;
    /**
     * Cached presenter, created on the first get and then reused for every inject call.
     */
    private Provider<PhotoUploadPresenter> feedbackPresenter;
    private MembersInjector<FeedbackActivity> feedbackInjector;

    private DaggerFeedbackActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The view provider is assigned before feedbackPresenter, because the presenter factory
     * receives its current value. The dialog provider has no inputs, so it only has to come before
     * the injector.
     */
    private void initialize(final Builder builder) {
        this.loadingDialogProvider =
                DoubleCheck.provider(
                        FeedbackLoadingDialogFragmentFactory.create(builder.feedBackModule));
        this.feedbackPresenterProvider =
                DoubleCheck.provider(FeedbackViewFactory.create(builder.feedBackModule));
        this.feedbackPresenter =
                DoubleCheck.provider(
                        FeedbackPresenterFactory.create(
                                builder.feedBackModule, feedbackPresenterProvider));
        // noOp adds nothing. The dialog and presenter providers fill the activity.
        this.feedbackInjector =
                FeedbackActivity_MembersInjector.create(
                        MembersInjectors.noOp(), loadingDialogProvider, feedbackPresenter);
    }

    @Override
    public void inject(FeedbackActivity activity) {
        // Each call reuses the cached dialog and presenter.
        feedbackInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FeedbackModule feedBackModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null with NullPointerException. A value that is never set is caught only later,
         * in build.
         */
        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Null throws here. build separately requires that this was called.
         */
        public Builder feedbackModule(FeedbackModule feedBackModule) {
            if (feedBackModule == null) {
                throw new NullPointerException("feedBackModule");
            }
            this.feedBackModule = feedBackModule;
            return this;
        }

        /**
         * The module is checked before appComponent, so with neither set the module message is
         * thrown.
         */
        public FeedbackActivityInjector build() {
            if (feedBackModule == null) {
                throw new IllegalStateException("feedBackModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerFeedbackActivityComponent(this);
        }
    }
}
