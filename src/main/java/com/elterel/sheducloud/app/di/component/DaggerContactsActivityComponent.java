/*
 * Assembles the graph for a ContactsActivity from a ContactsModule and an ActivityModule. The
 * ContactsModule supplies a ContactListView that feeds the ListPresenter, and the Activity from
 * ActivityModule feeds the ContactsAdapter. Every provider is DoubleCheck-wrapped, so one
 * component creates at most one view, presenter, activity reference and adapter.
 * injectContactsActivity sets the presenter and the adapter on the activity. build requires all
 * three builder values, including the parent component.
 */
package com.elterel.sheducloud.app.di.component;

import android.app.Activity;

import com.elterel.sheducloud.app.injection.ActivityModule;
import com.elterel.sheducloud.app.injection.ActivityModuleProvideActivityFactory;
import com.elterel.sheducloud.app.injection.ContactsAdapterFactory;
import com.elterel.sheducloud.app.injection.ContactsModule;
import com.elterel.sheducloud.app.injection.ContactsPresenterFactory;
import com.elterel.sheducloud.app.injection.ContactsViewFactory;
import com.elterel.sheducloud.presenter.ListPresenter;
import com.elterel.sheducloud.ui.activity.ContactsActivity;
import com.elterel.sheducloud.ui.activity.ContactsActivity_MembersInjector;
import com.elterel.sheducloud.ui.adapter.ContactsAdapter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerContactsActivityComponent implements ContactsActivityComponent {
    /**
     * Supplies the ContactListView that contactsPresenterProvider2's factory receives.
     */
    private Provider<ListPresenter.ContactListView> contactsPresenterProvider;
    private Provider<Activity> activityProvider;
    /**
     * The ListPresenter handed to the activity, built from the module and the view provider above.
     */
    private Provider<ListPresenter> contactsPresenterProvider2;
    /**
     * The adapter, created once from the module and the cached Activity.
     */
    private Provider<ContactsAdapter> adapterProvider;
    private MembersInjector<ContactsActivity> contactsInjector;

    private DaggerContactsActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order keeps each factory's inputs assigned before it is created: the view before the
     * presenter, and the activity before the adapter. The two chains do not depend on each other,
     * so they may be swapped as whole pairs.
     */
    private void initialize(final Builder builder) {
        this.contactsPresenterProvider =
                DoubleCheck.provider(ContactsViewFactory.create(builder.contactsActivityModule));
        this.contactsPresenterProvider2 =
                DoubleCheck.provider(
                        ContactsPresenterFactory.create(
                                builder.contactsActivityModule, contactsPresenterProvider));
        // The Activity from ActivityModule is used here only as the adapter's input.
        this.activityProvider =
                DoubleCheck.provider(ActivityModuleProvideActivityFactory.create(builder.activityModule));
        this.adapterProvider =
                DoubleCheck.provider(
                        ContactsAdapterFactory.create(
                                builder.contactsActivityModule, activityProvider));
        // The noOp injector adds nothing. The presenter and adapter providers fill the activity's
        // fields.
        this.contactsInjector =
                ContactsActivity_MembersInjector.create(
                        MembersInjectors.noOp(), contactsPresenterProvider2, adapterProvider);
    }

    @Override
    public void injectContactsActivity(ContactsActivity activity) {
        // Repeated calls on one component reuse the cached presenter and adapter.
        contactsInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ContactsModule contactsActivityModule;
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The checks run contactsActivityModule, then activityModule, then appComponent, and the
         * first missing one decides the message.
         */
        public ContactsActivityComponent build() {
            if (contactsActivityModule == null) {
                throw new IllegalStateException("contactsActivityModule must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerContactsActivityComponent(this);
        }

        /**
         * Stores the parent. It must be set for build to succeed.
         */
        public Builder initialize(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Null throws NullPointerException at once. A value that is never set is caught later in
         * build.
         */
        public Builder activityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        /**
         * Same rule as the other setters: null is rejected at once, and a missing value is
         * rejected in build.
         */
        public Builder contactsModule(ContactsModule contactsActivityModule) {
            if (contactsActivityModule == null) {
                throw new NullPointerException("contactsActivityModule");
            }
            this.contactsActivityModule = contactsActivityModule;
            return this;
        }
    }
}
