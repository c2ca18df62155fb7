/*
 * Builds the app's dependency graph as nested components: an application component holding
 * thirteen cached bindings, a retained component, an activity component per activity with fragment
 * and view-model components beneath it, and a service component for RadioService. Each app-wide
 * binding is a SwitchingProvider selected by an integer id and wrapped in a caching provider, so
 * every inject method that reads the same field gets the same instance. Activity-level helpers
 * such as the FragmentManager, DialogManager and FragmentNavigator are rebuilt on each call from
 * the stored activity. Components are created top-down through builders, and each builder refuses
 * to build without its one required argument.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import app.activities.InCallActivityMembersInjector;
import app.activities.MainActivityMembersInjector;
import app.activities.OnboardActivityMembersInjector;
import app.activities.SetupConnectionActivityMembersInjector;
import app.audio.AudioController;
import app.bluetooth.BluetoothScoController;
import app.bluetooth.HeadsetPlugMonitor;
import app.chat.FragmentNavigator;
import app.chat.directmessage.CertificateSelectFieldInjector;
import app.chat.directmessage.CertificateSelectFragment;
import app.chat.directmessage.ChannelTreeFieldInjector;
import app.chat.directmessage.ChannelTreeFragment;
import app.chat.directmessage.MapFragment;
import app.chat.directmessage.MapFragmentFieldInjector;
import app.chat.directmessage.NewDirectMessageFieldInjector;
import app.chat.directmessage.NewDirectMessageFragment;
import app.chat.viewmodel.ChatViewModelFactory;
import app.chat3.ChatFragment;
import app.chat3.ChatFragmentFieldInjector;
import app.chat3.ChatGalleryFieldInjector;
import app.chat3.ChatGalleryFragment;
import app.chat3.ChatListFieldInjector;
import app.chat3.ChatListFragment;
import app.control.ControlMessageHandler;
import app.di2.AppForegroundTrackerFactory;
import app.di2.AudioControllerFactory;
import app.di2.BleButtonsHandlerFactory;
import app.di2.BluetoothScoControllerFactory;
import app.di2.ChatDatabaseFactory;
import app.di2.ControlMessageHandlerFactory;
import app.di2.DialogEventBusFactory;
import app.di2.HeadsetPlugMonitorFactory;
import app.di2.MediaSessionFactory;
import app.di2.ThemeHelperFactory;
import app.di2.UdpClientFactory;
import app.dialog.DialogEventBus;
import app.dialog.DialogManager;
import app.dialogs.ConfirmDialog;
import app.dialogs.PromptDialogFragment;
import app.dialogs2.AlertFieldInjector;
import app.dialogs2.CertificateDialog;
import app.dialogs2.ConfirmDialogFieldInjector;
import app.dialogs2.DialogFieldInjector;
import app.dialogs2.FilePickerFieldInjector;
import app.dialogs2.FragmentFieldInjector;
import app.dialogs2.InputDialogFieldInjector;
import app.dialogs2.InputDialogFragment;
import app.dialogs2.ListFieldInjector;
import app.dialogs2.NameInputDialogFieldInjector;
import app.dialogs2.OptionsDialogFieldInjector;
import app.dialogs2.PasswordDialogFieldInjector;
import app.dialogs2.PasswordDialogFragment;
import app.dialogs2.PeerListFragment;
import app.dialogs2.PickerFieldInjector;
import app.dialogs2.ServerInfoDialogFieldInjector;
import app.dialogs2.TextInputDialog;
import app.dialogs2.TextInputDialogFieldInjector;
import app.factory.CompatActivityFactory;
import app.factory.DialogManagerFactory;
import app.factory.FragmentManagerFactory;
import app.factory.FragmentNavigatorFactory;
import app.factory.NavigationDefaultsFactory;
import app.injection.AdvancedAudioSettingsFieldInjections;
import app.injection.ComponentFieldInjections;
import app.injection.DataSourceEditorFragment;
import app.injection.FragmentFieldInjections;
import app.injection.MapSettingsFieldInjections;
import app.injection.PttInputSettingsFieldInjections;
import app.injection.SettingsFragmentFieldInjections;
import app.injection.SpotLayersSettingsFragment;
import app.input.BleButtonsHandler;
import app.panels.PanelFragmentFieldInjector;
import app.prompts.PromptFragmentFieldInjector;
import app.sheets.SheetFragment;
import app.sheets.SheetFragmentFieldInjector;
import app.user.ThemeHelper;
import app.voip.net.UdpClient;

import cs.android.imr.AutomaticDeleteMessagesWorker;
import cs.android.imr.ImrApp;
import cs.android.imr.RadioService;
import cs.android.imr.persistence.ChatDatabase;
import cs.android.imr.ui.activities.InCallActivity;
import cs.android.imr.ui.activities.MainActivity;
import cs.android.imr.ui.activities.MapListActivity;
import cs.android.imr.ui.activities.OnboardActivity;
import cs.android.imr.ui.activities.SettingsActivity;
import cs.android.imr.ui.activities.SetupConnectionActivity;
import cs.android.imr.ui.dialogs.AvatarPickerDialog;
import cs.android.imr.ui.dialogs.ChannelPickerDialog;
import cs.android.imr.ui.dialogs.ColorPickerDialog;
import cs.android.imr.ui.dialogs.NameColorDialog;
import cs.android.imr.ui.dialogs.NameInputDialog;
import cs.android.imr.ui.dialogs.ProfileEditDialog;
import cs.android.imr.ui.dialogs.ServerInfoDialog;
import cs.android.imr.ui.dialogs.UserSettingsDialog;
import cs.android.imr.ui.fragments.settings.AdvancedAudioSettingsFragment;
import cs.android.imr.ui.fragments.settings.MapSettingsFragment;
import cs.android.imr.ui.fragments.settings.PttInputSettingsFragment;
import cs.android.imr.ui.fragments.settings.SettingsFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

public abstract class DaggerAppComponent {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before build(). Calling build() twice gives two separate
   * AppComponentImpl graphs, each with its own providers and therefore its own set of singletons.
   */
  public static final class Builder {

    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // A null module fails here with NullPointerException, before any binding could try to read
      // the context from it.
      this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule() was never called, so a component never
      // exists without the module its context-based bindings read.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Root component. It owns the thirteen app-wide providers, and every lower component keeps a
   * reference to this object to reach them, so the service, activities and fragments all share one
   * set of singletons.
   */
  private static final class AppComponentImpl extends AppComponent {

    /**
     * Kept for SwitchingProvider, which reads the context through it the first time a
     * context-based binding is built.
     */
    private final ApplicationContextModule appModule;

    /**
     * The same object as this; it is handed to builders and SwitchingProviders as their back
     * reference to the root.
     */
    private final AppComponentImpl self = this;

    /**
     * Id 2, the ChatDatabase. Only id 1 reads it, while building the ThemeHelper.
     */
    private Provider chatDatabaseProvider;

    /**
     * Id 1, which returns the ThemeHelper. The application, MainActivity, RadioService, several
     * fragments, the worker created by id 0 and the ChatViewModelFactory all read it.
     */
    private Provider workerFactoryProvider;

    /**
     * Id 0, the assisted factory for AutomaticDeleteMessagesWorker. It is reached only through the
     * map built by workerClassMap().
     */
    private Provider workerClassMapProvider;

    /**
     * Id 3, the AppForegroundTracker. Only injectApp reads it.
     */
    private Provider preferencesProvider;

    /**
     * Id 4, the BleButtonsHandler, read by injectApp and by the PTT input settings fragment.
     */
    private Provider audioProvider;

    /**
     * Id 5, the AudioController, shared by the application, RadioService, InCallActivity,
     * MainActivity and the advanced-audio settings and channel tree fragments.
     */
    private Provider pttProvider;

    /**
     * Id 6, the BluetoothScoController, read by injectApp, OnboardActivity, the channel tree
     * fragment and RadioService.
     */
    private Provider radioStateProvider;

    /**
     * Id 7, the ControlMessageHandler. UserSettingsDialog receives it as its callback, and
     * SettingsFragment receives it through injectTlsConnector.
     */
    private Provider serviceProvider;

    /**
     * Id 8, the UdpClient, read by injectApp, InCallActivity, the channel tree fragment and
     * RadioService.
     */
    private Provider locationProvider;

    /**
     * Id 9, the DialogEventBus. Every dialog, fragment and activity here that takes an event bus
     * gets this one cached instance, so all of them hold the same object.
     */
    private Provider sessionProvider;

    /**
     * Id 10, the HeadsetPlugMonitor, read only by the channel tree fragment and RadioService.
     */
    private Provider mapStateProvider;

    /**
     * Id 11, the ChatViewModelFactory, used by the chat and chat gallery fragments. Building it
     * first resolves id 1, and through it id 2.
     */
    private Provider messageRepositoryProvider;

    /**
     * Id 12, the MediaSessionCompat, shared by RadioService and the PTT input settings fragment.
     */
    private Provider mediaSessionProvider;

    private AppComponentImpl(ApplicationContextModule appModule) {
      this.appModule = appModule;
      // This only wires providers. No factory method runs until a provider's get() is first
      // called, so constructing the component calls none of them.
      initialize(appModule);
    }

    /**
     * Builds the HiltWorkerFactory handed to the application. Each call wraps a new one-entry map
     * from workerClassMap(), while the assisted factory behind that map stays the cached id 0
     * instance.
     */
    private HiltWorkerFactory viewModelFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerClassMap());
    }

    private void initialize(final ApplicationContextModule appModule) {
      // Assignment order here does not decide construction order, because a SwitchingProvider
      // reads sibling fields only inside get(), which runs after initialize returns. DoubleCheck
      // runs each id's factory at most once per component and returns the stored value afterwards.
      // SingleCheck also stores its value, but concurrent first calls may each build one.
      this.chatDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
      this.workerFactoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
      // Only id 0 is wrapped with SingleCheck. The other twelve ids use DoubleCheck.
      this.workerClassMapProvider = SingleCheck.provider(new SwitchingProvider(self, 0));
      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
      this.audioProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
      this.pttProvider = DoubleCheck.provider(new SwitchingProvider(self, 5));
      this.radioStateProvider = DoubleCheck.provider(new SwitchingProvider(self, 6));
      this.serviceProvider = DoubleCheck.provider(new SwitchingProvider(self, 7));
      this.locationProvider = DoubleCheck.provider(new SwitchingProvider(self, 8));
      this.sessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 9));
      this.mapStateProvider = DoubleCheck.provider(new SwitchingProvider(self, 10));
      this.messageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 11));
      this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider(self, 12));
    }

    /**
     * Sets eight fields on the application. Seven come from cached providers; the worker factory
     * is built fresh on every call. On the first call the order of construction is id 3, then 4,
     * 5, 6, 7 and 8, then id 1, whose ThemeHelper first pulls id 2's ChatDatabase. The worker
     * factory at the top builds none of these, because its map holds the id 0 provider, not its
     * value.
     */
    private ImrApp injectApp(ImrApp instance) {
      ImrAppMembersInjector.injectWorkerFactory(instance, viewModelFactory());
      // These casts are unchecked against the raw Provider. If what an id returns changes without
      // the matching cast changing, injection fails with ClassCastException at this point.
      ImrAppMembersInjector.injectAppForegroundTracker(instance, (AppForegroundTracker) preferencesProvider.get());
      ImrAppMembersInjector.injectBleButtonsHandler(instance, (BleButtonsHandler) audioProvider.get());
      ImrAppMembersInjector.injectAudioController(instance, (AudioController) pttProvider.get());
      ImrAppMembersInjector.injectBluetoothScoController(instance, (BluetoothScoController) radioStateProvider.get());
      ImrAppMembersInjector.injectControlMessageHandler(instance, (ControlMessageHandler) serviceProvider.get());
      ImrAppMembersInjector.injectUdpClient(instance, (UdpClient) locationProvider.get());
      ImrAppMembersInjector.injectThemeHelper(instance, (ThemeHelper) workerFactoryProvider.get());
      return instance;
    }

    /**
     * Puts the provider itself, not its value, under the worker's key, so id 0's assisted factory
     * is built only when something calls get() on it, not when the map is made.
     */
    private Map workerClassMap() {
      // The key must equal AutomaticDeleteMessagesWorker's fully qualified class name. If the
      // class is renamed without updating this string, the worker is left without an entry in this
      // map.
      return ImmutableMap.of("cs.android.imr.AutomaticDeleteMessagesWorker", workerClassMapProvider);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call starts a new builder. The service component it makes reads this component's
      // providers, not copies of them.
      return new RadioServiceComponentBuilder(self);
    }

    @Override
    public void inject(ImrApp imrApp) {
      // Reached by ComponentApplication through ApplicationInjector. A repeated call sets the same
      // cached instances again, apart from a newly built worker factory.
      injectApp(imrApp);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained builder, which must receive a SavedStateHandleHolder
      // before build() will succeed.
      return new ActivityRetainedComponentBuilder(self);
    }

    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

      private final AppComponentImpl appComponentImpl;

      private SavedStateHandleHolder lifecycle;

      private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder lifecycle) {
        // Null is rejected here, and build() rejects a builder on which this setter was never
        // called.
        this.lifecycle = (SavedStateHandleHolder) Preconditions.checkNotNull(lifecycle);
        return this;
      }

      @Override
      public ActivityRetainedInjector build() {
        Preconditions.checkBuilderRequirement(lifecycle, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(appComponentImpl, lifecycle);
      }
    }

    /**
     * Retained-scope component. It holds the lifecycle binding and hands out activity builders
     * tied to both itself and the root, so activity components reach app-wide singletons through
     * appComponentImpl.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedInjector {

      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl self = this;

      private Provider viewModelLifecycleProvider;

      private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
          SavedStateHandleHolder lifecycle) {
        this.appComponentImpl = appComponentImpl;

        initialize(lifecycle);
      }

      private void initialize(final SavedStateHandleHolder lifecycle) {
        // DoubleCheck stores the value per retained component. Activities built from the same
        // retained component share one ActivityRetainedLifecycle, while a new retained component
        // builds its own.
        this.viewModelLifecycleProvider = DoubleCheck.provider(new RetainedSwitchingProvider(appComponentImpl, self, 0));
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The value comes from ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() through this scope's provider, so all activities in the
        // scope read it through the same provider object.
        return ((ActivityRetainedLifecycle) viewModelLifecycleProvider.get());
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
        // Each call gives a new builder, which must receive the activity before build().
        return new ActivityComponentBuilder(appComponentImpl, self);
      }

      /**
       * Switch for this scope with a single binding. Id 0 is the only one assigned in initialize,
       * and any other id throws AssertionError on get().
       */
      private static final class RetainedSwitchingProvider implements Provider {

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final int id;

        RetainedSwitchingProvider(AppComponentImpl appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.id = id;
        }

        @Override
        public Object get() {
          if (id != 0) {
            throw new AssertionError(id);
          }
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      }

      private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          // A null activity is rejected here, and build() then refuses a builder on which this was
          // never called.
          this.activity = (Activity) Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public ActivityInjector build() {
          Preconditions.checkBuilderRequirement(activity, Activity.class);
          return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
      }

      /**
       * Per-activity component. It stores the activity so its uncached helpers can build a
       * FragmentManager, DialogManager and navigator for exactly this activity, while app-wide
       * objects are read through appComponentImpl.
       */
      private static final class ActivityComponentImpl extends ActivityInjector {

        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl self = this;

        private final Activity activity;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl,
            ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
          this.appComponentImpl = appComponentImpl;
          this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          this.activity = activity;
        }

        @Override
        public void inject(SetupConnectionActivity setupConnectionActivity) {
          injectSetupConnectionActivityMembers(setupConnectionActivity);
        }

        @Override
        public void inject(InCallActivity inCallActivity) {
          injectInCallActivityMembers(inCallActivity);
        }

        @Override
        public void inject(MainActivity mainActivity) {
          injectMainActivityMembers(mainActivity);
        }

        @Override
        public void inject(OnboardActivity onboardActivity) {
          injectOnboardActivityMembers(onboardActivity);
        }

        /**
         * No fields are set for MapListActivity, and the same holds for SettingsActivity below.
         */
        @Override
        public void inject(MapListActivity mapListActivity) {
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
          // Fragment builders made here carry this activity component, so each fragment's
          // DialogManager and navigator come from this activity's FragmentManager.
          return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, self);
        }

        /**
         * Builds a new factory source on every call, with an empty key map and a fresh
         * ViewModelComponentBuilder. FragmentComponentImpl.getHiltInternalFactoryFactory delegates
         * here.
         */
        public DefaultViewModelFactories.InternalFactoryFactory m() {
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
        }

        /**
         * Sets three app-wide singletons. None of the values depends on the activity itself.
         */
        private InCallActivity injectInCallActivityMembers(InCallActivity instance) {
          InCallActivityMembersInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
              .get());
          InCallActivityMembersInjector.injectUdpClient(instance, (UdpClient) appComponentImpl.locationProvider
              .get());
          InCallActivityMembersInjector.injectAudioController(instance, (AudioController) appComponentImpl.pttProvider
              .get());
          return instance;
        }

        /**
         * Nothing here is cached per activity. fragmentManager() runs three times: once directly,
         * once inside navigator() and once inside sessionManager(). NavigationDefaultsFactory is
         * also called twice, once directly and once inside navigator().
         */
        private MainActivity injectMainActivityMembers(MainActivity instance) {
          MainActivityMembersInjector.injectFragmentManager(instance, fragmentManager());
          MainActivityMembersInjector.injectFragmentNavigator(instance, navigator());
          MainActivityMembersInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
              .get());
          MainActivityMembersInjector.injectDialogManager(instance, sessionManager());
          MainActivityMembersInjector.injectNavigationDefaults(instance, NavigationDefaultsFactory.provideNavigationDefaults());
          MainActivityMembersInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
              .get());
          MainActivityMembersInjector.injectAudioController(instance, (AudioController) appComponentImpl.pttProvider
              .get());
          MainActivityMembersInjector.injectThemeHelper(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider
              .get());
          return instance;
        }

        /**
         * The activity gets the shared DialogEventBus and BluetoothScoController, plus a
         * DialogManager built from its own FragmentManager.
         */
        private OnboardActivity injectOnboardActivityMembers(OnboardActivity instance) {
          OnboardActivityMembersInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
              .get());
          OnboardActivityMembersInjector.injectDialogManager(instance, sessionManager());
          OnboardActivityMembersInjector.injectBluetoothScoController(instance, (BluetoothScoController) appComponentImpl.radioStateProvider
              .get());
          return instance;
        }

        private SetupConnectionActivity injectSetupConnectionActivityMembers(
            SetupConnectionActivity instance) {
          SetupConnectionActivityMembersInjector.injectDialogManager(instance, sessionManager());
          SetupConnectionActivityMembersInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
              .get());
          return instance;
        }

        /**
         * Builds a DialogManager on the activity's FragmentManager. The result is not stored, so
         * two callers in the same activity each get the result of a separate factory call.
         */
        private DialogManager sessionManager() {
          return DialogManagerFactory.provideDialogManager(fragmentManager());
        }

        private FragmentNavigator navigator() {
          // Needs the activity itself, its FragmentManager and newly fetched navigation defaults.
          // It is uncached too, so MainActivity and each fragment asking for a navigator trigger
          // their own factory call.
          return FragmentNavigatorFactory.provideFragmentNavigator(activity, fragmentManager(), NavigationDefaultsFactory.provideNavigationDefaults());
        }

        /**
         * Resolved on every call by passing the stored activity to CompatActivityFactory and then
         * handing the result to FragmentManagerFactory.
         */
        private FragmentManager fragmentManager() {
          return FragmentManagerFactory.provideFragmentManager(appCompatActivity());
        }

        private AppCompatActivity appCompatActivity() {
          return CompatActivityFactory.provideCompatActivity(activity);
        }

        /**
         * Collects the two values a view-model component needs. viewModelStore holds the
         * SavedStateHandle and savedStateOwner holds the ViewModelLifecycle.
         */
        private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

          private final AppComponentImpl appComponentImpl;

          private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

          private SavedStateHandle viewModelStore;

          private ViewModelLifecycle savedStateOwner;

          private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
              ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          }

          @Override
          public ViewModelComponentBuilder savedStateHandle(SavedStateHandle viewModelStore) {
            this.viewModelStore = (SavedStateHandle) Preconditions.checkNotNull(viewModelStore);
            return this;
          }

          @Override
          public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateOwner) {
            this.savedStateOwner = (ViewModelLifecycle) Preconditions.checkNotNull(savedStateOwner);
            return this;
          }

          @Override
          public ViewModelComponent build() {
            // Both setters must have run first. A missing value throws IllegalStateException, and
            // a null one was already refused by its setter.
            Preconditions.checkBuilderRequirement(viewModelStore, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(savedStateOwner, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, viewModelStore, savedStateOwner);
          }
        }

        /**
         * Made per activity component. Each build() yields a fragment component tied to that
         * activity and to its retained parent.
         */
        private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

          private final AppComponentImpl appComponentImpl;

          private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

          private final ActivityComponentImpl activityComponentImpl;

          private Fragment fragment;

          private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
              ActivityRetainedComponentImpl activityRetainedComponentImpl,
              ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
          }

          @Override
          public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
          }

          @Override
          public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
          }
        }

        /**
         * Keeps neither constructor argument. Both maps come from ImmutableMap.of(), so no view model
         * binding reads the store or the owner.
         */
        private static final class ViewModelComponentImpl extends ViewModelComponent {

          private final AppComponentImpl appComponentImpl;

          private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

          private final ViewModelComponentImpl self = this;

          private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
              ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle viewModelStoreParam,
              ViewModelLifecycle savedStateRegistryOwnerParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
          }

          @Override
          public Map getHiltViewModelMap() {
            return ImmutableMap.of();
          }

          @Override
          public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
          }
        }

        /**
         * Per-fragment component. Its inject methods mix two kinds of value: app-wide singletons
         * from appComponentImpl, identical for every fragment, and DialogManager or
         * FragmentNavigator instances rebuilt through activityComponentImpl for each injection.
         */
        private static final class FragmentComponentImpl extends FragmentComponent {

          private final AppComponentImpl appComponentImpl;

          private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

          private final ActivityComponentImpl activityComponentImpl;

          private final FragmentComponentImpl self = this;

          private FragmentComponentImpl(AppComponentImpl appComponentImpl,
              ActivityRetainedComponentImpl activityRetainedComponentImpl,
              ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
          }

          @Override
          public void injectDialog(ChannelPickerDialog channelPickerDialog) {
            injectChannelPickerDialogMembers(channelPickerDialog);
          }

          @Override
          public void injectPromptFragment(PromptDialogFragment promptFragment) {
            injectPromptFragmentMembers(promptFragment);
          }

          @Override
          public void injectChatFragment(ChatFragment chatFragment) {
            injectChatFragmentMembers(chatFragment);
          }

          @Override
          public void injectProgressDialog(UserSettingsDialog userSettingsDialog) {
            injectUserSettingsDialogMembers(userSettingsDialog);
          }

          @Override
          public void injectMapFragment(MapFragment mapFragment) {
            injectMapFragmentMembers(mapFragment);
          }

          @Override
          public void inject(SpotLayersSettingsFragment spotLayersSettingsFragment) {
            injectSpotLayersSettingsFragmentMembers(spotLayersSettingsFragment);
          }

          @Override
          public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so every call returns a new factory with its own
            // ViewModelComponentBuilder.
            return activityComponentImpl.m();
          }

          @Override
          public void injectInputDialogFragment(InputDialogFragment inputDialogFragment) {
            injectInputDialogFragmentMembers(inputDialogFragment);
          }

          @Override
          public void injectAlert(ColorPickerDialog colorPickerDialog) {
            injectColorPickerDialogMembers(colorPickerDialog);
          }

          @Override
          public void injectNameInputDialog(NameInputDialog nameInputDialog) {
            injectNameInputDialogMembers(nameInputDialog);
          }

          @Override
          public void injectChatListFragment(ChatListFragment chatListFragment) {
            injectChatListFragmentMembers(chatListFragment);
          }

          @Override
          public void injectServerInfoDialog(ServerInfoDialog serverInfoDialog) {
            injectServerInfoDialogMembers(serverInfoDialog);
          }

          @Override
          public void injectSheetFragment(SheetFragment sheetFragment) {
            injectSheetFragmentMembers(sheetFragment);
          }

          @Override
          public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragmentMembers(settingsFragment);
          }

          @Override
          public void inject(PttInputSettingsFragment
              pttInputSettingsFragment) {
            injectPttInputSettingsFragmentMembers(pttInputSettingsFragment);
          }

          @Override
          public void inject(DataSourceEditorFragment dataSourceEditorFragment) {
            injectDataSourceEditorFragmentMembers(dataSourceEditorFragment);
          }

          @Override
          public void injectList(CertificateDialog certificateDialog) {
            injectCertificateDialogMembers(certificateDialog);
          }

          @Override
          public void injectPanelFragment(ConfirmDialog panelFragment) {
            injectPanelFragmentMembers(panelFragment);
          }

          @Override
          public void injectOptionsDialog(ProfileEditDialog profileEditDialog) {
            injectProfileEditDialogMembers(profileEditDialog);
          }

          @Override
          public void injectPasswordDialogFragment(PasswordDialogFragment passwordDialogFragment) {
            injectPasswordDialogFragmentMembers(passwordDialogFragment);
          }

          @Override
          public void inject(MapSettingsFragment mapSettingsFragment) {
            injectMapSettingsFragmentMembers(mapSettingsFragment);
          }

          @Override
          public void injectTextInputDialog(TextInputDialog textInputDialog) {
            injectTextInputDialogMembers(textInputDialog);
          }

          @Override
          public void injectFragment(NameColorDialog nameColorDialog) {
            injectNameColorDialogMembers(nameColorDialog);
          }

          @Override
          public void injectChannelTreeFragment(ChannelTreeFragment channelTreeFragment) {
            injectChannelTreeFragmentMembers(channelTreeFragment);
          }

          @Override
          public void injectNewDirectMessageFragment(
              NewDirectMessageFragment newDirectMessageFragment) {
            injectNewDirectMessageFragmentMembers(newDirectMessageFragment);
          }

          @Override
          public void injectPeerList(PeerListFragment peerListFragment) {
            injectPeerListFragmentMembers(peerListFragment);
          }

          @Override
          public void injectChatGalleryFragment(ChatGalleryFragment chatGalleryFragment) {
            injectChatGalleryFragmentMembers(chatGalleryFragment);
          }

          @Override
          public void inject(AdvancedAudioSettingsFragment
              advancedAudioSettingsFragment) {
            injectAdvancedAudioSettingsFragmentMembers(advancedAudioSettingsFragment);
          }

          @Override
          public void injectFilePicker(AvatarPickerDialog avatarPickerDialog) {
            injectAvatarPickerDialogMembers(avatarPickerDialog);
          }

          @Override
          public void injectCertificateSelectFragment(
              CertificateSelectFragment certificateSelectFragment) {
            injectCertificateSelectFragmentMembers(certificateSelectFragment);
          }

          /**
           * Host is a DialogManager built for this fragment's activity, and component is the
           * shared DialogEventBus. The color picker and profile edit dialogs below follow the same
           * pattern through their own injectors.
           */
          private NameColorDialog injectNameColorDialogMembers(NameColorDialog instance) {
            FragmentFieldInjector.injectHost(instance, activityComponentImpl.sessionManager());
            FragmentFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private AdvancedAudioSettingsFragment injectAdvancedAudioSettingsFragmentMembers(
              AdvancedAudioSettingsFragment instance) {
            // Only the AudioController is set, so this fragment needs no helper built from the
            // activity.
            AdvancedAudioSettingsFieldInjections.injectAudioController(instance, (AudioController) appComponentImpl.pttProvider
                .get());
            return instance;
          }

          private CertificateDialog injectCertificateDialogMembers(CertificateDialog instance) {
            ListFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private CertificateSelectFragment injectCertificateSelectFragmentMembers(
              CertificateSelectFragment instance) {
            CertificateSelectFieldInjector.injectDialogManager(instance, activityComponentImpl.sessionManager());
            CertificateSelectFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private ChatFragment injectChatFragmentMembers(ChatFragment instance) {
            ChatFragmentFieldInjector.injectThemeHelper(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider
                .get());
            // Reading messageRepositoryProvider builds id 11 on its first use, and id 11 reads id
            // 1. Because the ThemeHelper was already set just above, the ChatViewModelFactory ends
            // up holding that same ThemeHelper.
            ChatFragmentFieldInjector.injectChatViewModelFactory(instance, (ChatViewModelFactory) appComponentImpl.messageRepositoryProvider
                .get());
            // A new navigator for this fragment, built from the host activity's FragmentManager.
            ChatFragmentFieldInjector.injectFragmentNavigator(instance, activityComponentImpl.navigator());
            ChatFragmentFieldInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
                .get());
            return instance;
          }

          private ChatListFragment injectChatListFragmentMembers(ChatListFragment instance) {
            ChatListFieldInjector.injectDialogManager(instance, activityComponentImpl.sessionManager());
            ChatListFieldInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
                .get());
            ChatListFieldInjector.injectThemeHelper(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider
                .get());
            ChatListFieldInjector.injectFragmentNavigator(instance, activityComponentImpl.navigator());
            return instance;
          }

          private ChatGalleryFragment injectChatGalleryFragmentMembers(ChatGalleryFragment instance) {
            // Shares the cached ChatViewModelFactory with ChatFragment, so both fragments hold the
            // same factory object.
            ChatGalleryFieldInjector.injectChatViewModelFactory(instance, (ChatViewModelFactory) appComponentImpl.messageRepositoryProvider
                .get());
            return instance;
          }

          private ColorPickerDialog injectColorPickerDialogMembers(ColorPickerDialog instance) {
            AlertFieldInjector.injectHost(instance, activityComponentImpl.sessionManager());
            AlertFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private PasswordDialogFragment injectPasswordDialogFragmentMembers(PasswordDialogFragment instance) {
            PasswordDialogFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private InputDialogFragment injectInputDialogFragmentMembers(InputDialogFragment instance) {
            InputDialogFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private DataSourceEditorFragment injectDataSourceEditorFragmentMembers(DataSourceEditorFragment
              instance) {
            FragmentFieldInjections.injectDialogsManager(instance, activityComponentImpl.sessionManager());
            FragmentFieldInjections.injectDialogsEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          /**
           * The ConfirmDialog is filled through the panel injector and receives only the shared
           * bus.
           */
          private ConfirmDialog injectPanelFragmentMembers(ConfirmDialog instance) {
            PanelFragmentFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private PromptDialogFragment injectPromptFragmentMembers(PromptDialogFragment instance) {
            PromptFragmentFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          /**
           * Three fields. The DialogManager is built from the activity that hosts this map
           * fragment.
           */
          private MapFragment injectMapFragmentMembers(MapFragment instance) {
            MapFragmentFieldInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
                .get());
            MapFragmentFieldInjector.injectDialogManager(instance, activityComponentImpl.sessionManager());
            MapFragmentFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private MapSettingsFragment injectMapSettingsFragmentMembers(
              MapSettingsFragment instance) {
            // Only a navigator is set, and each injection builds a new one.
            MapSettingsFieldInjections.injectScreensNavigator(instance, activityComponentImpl.navigator());
            return instance;
          }

          private ChannelPickerDialog injectChannelPickerDialogMembers(ChannelPickerDialog instance) {
            DialogFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private NewDirectMessageFragment injectNewDirectMessageFragmentMembers(NewDirectMessageFragment
              instance) {
            NewDirectMessageFieldInjector.injectFragmentNavigator(instance, activityComponentImpl.navigator());
            NewDirectMessageFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private ProfileEditDialog injectProfileEditDialogMembers(ProfileEditDialog instance) {
            OptionsDialogFieldInjector.injectHost(instance, activityComponentImpl.sessionManager());
            OptionsDialogFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private PeerListFragment injectPeerListFragmentMembers(PeerListFragment instance) {
            PickerFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private UserSettingsDialog injectUserSettingsDialogMembers(UserSettingsDialog instance) {
            // Unlike the other host-and-component dialogs, the ControlMessageHandler goes in as
            // the callback and component receives the ThemeHelper instead of the event bus.
            ConfirmDialogFieldInjector.injectHost(instance, activityComponentImpl.sessionManager());
            ConfirmDialogFieldInjector.injectCallback(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
                .get());
            ConfirmDialogFieldInjector.injectComponent(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider
                .get());
            return instance;
          }

          private SheetFragment injectSheetFragmentMembers(SheetFragment instance) {
            SheetFragmentFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private PttInputSettingsFragment injectPttInputSettingsFragmentMembers(
              PttInputSettingsFragment instance) {
            // The BleButtonsHandler and the MediaSessionCompat set here are the same objects that
            // the application and RadioService respectively hold.
            PttInputSettingsFieldInjections.injectBleButtonsHandler(instance, (BleButtonsHandler) appComponentImpl.audioProvider
                .get());
            PttInputSettingsFieldInjections.injectMediaSession(instance, (MediaSessionCompat) appComponentImpl.mediaSessionProvider
                .get());
            return instance;
          }

          /**
           * The widest injection here, with ten fields. Seven are app-wide singletons, six of
           * which RadioService also holds. The DialogManager, the navigation defaults and the
           * navigator are built for this call.
           */
          private ChannelTreeFragment injectChannelTreeFragmentMembers(ChannelTreeFragment instance) {
            ChannelTreeFieldInjector.injectDialogManager(instance, activityComponentImpl.sessionManager());
            ChannelTreeFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            ChannelTreeFieldInjector.injectNavigationDefaults(instance, NavigationDefaultsFactory.provideNavigationDefaults());
            ChannelTreeFieldInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
                .get());
            ChannelTreeFieldInjector.injectUdpClient(instance, (UdpClient) appComponentImpl.locationProvider
                .get());
            ChannelTreeFieldInjector.injectBluetoothScoController(instance, (BluetoothScoController) appComponentImpl.radioStateProvider
                .get());
            ChannelTreeFieldInjector.injectHeadsetPlugMonitor(instance, (HeadsetPlugMonitor) appComponentImpl.mapStateProvider
                .get());
            ChannelTreeFieldInjector.injectAudioController(instance, (AudioController) appComponentImpl.pttProvider
                .get());
            // navigator() calls NavigationDefaultsFactory again, so the defaults given to the
            // navigator come from a separate call from the one injected a few fields earlier.
            ChannelTreeFieldInjector.injectFragmentNavigator(instance, activityComponentImpl.navigator());
            ChannelTreeFieldInjector.injectThemeHelper(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider
                .get());
            return instance;
          }

          private AvatarPickerDialog injectAvatarPickerDialogMembers(AvatarPickerDialog instance) {
            FilePickerFieldInjector.injectComponent(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private TextInputDialog injectTextInputDialogMembers(TextInputDialog instance) {
            TextInputDialogFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private ServerInfoDialog injectServerInfoDialogMembers(ServerInfoDialog instance) {
            ServerInfoDialogFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private SettingsFragment injectSettingsFragmentMembers(SettingsFragment instance) {
            // injectSettings receives the NavigationDefaults and injectTlsConnector receives the
            // ControlMessageHandler, so each setter's argument type is what ties it to its
            // binding.
            SettingsFragmentFieldInjections.injectSettings(instance, NavigationDefaultsFactory.provideNavigationDefaults());
            SettingsFragmentFieldInjections.injectDialogsManager(instance, activityComponentImpl.sessionManager());
            SettingsFragmentFieldInjections.injectTlsConnector(instance, (ControlMessageHandler) appComponentImpl.serviceProvider
                .get());
            SettingsFragmentFieldInjections.injectThemeHelper(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider
                .get());
            return instance;
          }

          private SpotLayersSettingsFragment injectSpotLayersSettingsFragmentMembers(
              SpotLayersSettingsFragment instance) {
            ComponentFieldInjections.injectDialogsManager(instance, activityComponentImpl.sessionManager());
            ComponentFieldInjections.injectDialogsEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }

          private NameInputDialog injectNameInputDialogMembers(NameInputDialog instance) {
            NameInputDialogFieldInjector.injectDialogEventBus(instance, (DialogEventBus) appComponentImpl.sessionProvider
                .get());
            return instance;
          }
        }
      }
    }

    /**
     * Built by serviceComponentBuilder(). It requires a non-null Service before build() succeeds.
     */
    private static final class RadioServiceComponentBuilder implements ServiceComponentBuilder {

      private final AppComponentImpl appComponentImpl;

      private Service service;

      private RadioServiceComponentBuilder(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public RadioServiceComponentBuilder service(Service service) {
        this.service = (Service) Preconditions.checkNotNull(service);
        return this;
      }

      @Override
      public RadioServiceComponent build() {
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new RadioServiceComponentImpl(appComponentImpl, service);
      }
    }

    /**
     * Service component. It keeps only the root, so every value RadioService receives is an
     * app-wide singleton, the same object the application and activities got.
     */
    private static final class RadioServiceComponentImpl extends RadioServiceComponent {

      private final AppComponentImpl appComponentImpl;

      private final RadioServiceComponentImpl self = this;

      private RadioServiceComponentImpl(AppComponentImpl appComponentImpl, Service service) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public void injectRadioService(RadioService service) {
        injectRadioServiceMembers(service);
      }

      /**
       * If no channel tree or PTT settings fragment has been injected yet, this may be the first
       * reader of ids 10 and 12, in which case their factory methods run here.
       */
      private RadioService injectRadioServiceMembers(RadioService instance) {
        RadioServiceMembersInjector.injectControlMessageHandler(instance, (ControlMessageHandler) appComponentImpl.serviceProvider.get());
        RadioServiceMembersInjector.injectUdpClient(instance, (UdpClient) appComponentImpl.locationProvider.get());
        RadioServiceMembersInjector.injectBluetoothScoController(instance, (BluetoothScoController) appComponentImpl.radioStateProvider.get());
        RadioServiceMembersInjector.injectHeadsetPlugMonitor(instance, (HeadsetPlugMonitor) appComponentImpl.mapStateProvider.get());
        RadioServiceMembersInjector.injectAudioController(instance, (AudioController) appComponentImpl.pttProvider.get());
        RadioServiceMembersInjector.injectMediaSession(instance, (MediaSessionCompat) appComponentImpl.mediaSessionProvider.get());
        RadioServiceMembersInjector.injectThemeHelper(instance, (ThemeHelper) appComponentImpl.workerFactoryProvider.get());
        return instance;
      }
    }

    /** Creates the application-wide binding selected by {@code id}. */
    private static final class SwitchingProvider implements Provider {

      /**
       * Back reference used to reach the module and sibling providers. get() resolves each
       * dependency through the cached sibling providers, so a shared binding is never built twice.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Fixed at construction. Only 0 to 12 are handled, and any other value makes get() throw
       * AssertionError.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Each time this case runs it returns a new assisted factory. Each create() then builds
          // a new worker and fetches the shared ThemeHelper at that moment, not when the factory
          // was made.
          return new WorkerAssistedFactory<AutomaticDeleteMessagesWorker>() {
            @Override
            public AutomaticDeleteMessagesWorker create(Context context, WorkerParameters params) {
              return new AutomaticDeleteMessagesWorker(context, params,
                  (ThemeHelper) appComponentImpl.workerFactoryProvider.get());
            }
          };

          case 1:
          // The first use of id 1 builds id 2 before the ThemeHelper. If the database factory
          // throws, DoubleCheck stores nothing, and a later get() tries again.
          return ThemeHelperFactory.provideThemeHelper((ChatDatabase) appComponentImpl.chatDatabaseProvider.get());

          case 2:
          // The module is read through provideContext here, as in cases 3, 4, 5, 6, 10 and 12.
          return ChatDatabaseFactory.provideChatDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 3:
          return AppForegroundTrackerFactory.provideAppForegroundTracker(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 4:
          return BleButtonsHandlerFactory.provideBleButtonsHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 5:
          return AudioControllerFactory.provideAudioController(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 6:
          return BluetoothScoControllerFactory.provideBluetoothScoController(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 7:
          // Ids 7, 8 and 9 take no arguments, so they depend neither on the module nor on any
          // other binding.
          return ControlMessageHandlerFactory.provideControlMessageHandler();

          case 8:
          return UdpClientFactory.provideUdpClient();

          case 9:
          return DialogEventBusFactory.provideDialogEventBus();

          case 10:
          return HeadsetPlugMonitorFactory.provideHeadsetPlugMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 11:
          // The factory built here holds the same ThemeHelper as the application, since id 1 is
          // cached.
          return new ChatViewModelFactory((ThemeHelper) appComponentImpl.workerFactoryProvider.get());

          case 12:
          return MediaSessionFactory.provideMediaSession(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          // Reached by no id assigned in initialize. Any other id fails at its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
