/*
 * Runs the screen that follows an export in ExportService, showing its progress and then a
 * finished panel with playback and five share buttons. The launch intent must carry a DataExport
 * under "KEY_DATA_EXPORT". restoreState stores it in the lazily built ExportViewModel, creates the
 * AudioPlayer and sets up the toolbar. setupContent observes the view model's progress, done and
 * result streams, and onContentReady wires the clicks, seek bar and player listener, so it needs
 * restoreState to have run first. The service is bound on every onStart through serviceConnection,
 * and serviceIntent records whether a binding may still be held when the screen goes away.
 */
package com.dalravik.noisereduser.removenoise.manipulation.feature.export;

import app.dispatch.GlideRequestListener;

import callbacks.ContextAvailableCallback;
import app.dispatch.ExportDialogListener;
import app.dispatch.ExportResultHandler;
import app.dispatch.ExportServiceConnection;
import app.dispatch.SeekBarChangeListener;
import app.dispatch.LiveDataObserver;
import app.dispatch.ViewModelStoreProvider;
import app.dispatch.ExportViewModel;
import app.dispatch.ExportStep;
import app.dispatch.MultiClickListener;
import app.dispatch.ShareClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ads.base.BaseAdActivity;

import app.livedata.SearchBar;

import app.databinding.FullScreenNativeBinding;
import databinding.ActivityExportBinding;

import app.adshow.AudioPlayer;

import app.export.DataExport;

import playerevents.PlayerStateListener;

import app.nativead2.NativeAdListener;

import ui.screens.ExportDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.view.ViewUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.dalravik.noisereduser.removenoise.common.component.ads.native_ad.BigNativeAdView;
import com.dalravik.noisereduser.removenoise.manipulation.service.ExportService;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalravik.noisereduser.removenoise.manipulation.R;

/**
 * Acts as its own Hilt component holder: generatedComponent and the view model factory both go
 * through componentManager, which is built on first use.
 */
public final class ExportActivity extends BaseAdActivity<ActivityExportBinding> implements GeneratedComponentManagerHolder {
   public static final int DEFAULT_MODE = 0;
   /**
    * Volatile, so a manager set inside the lock by one thread is seen by threads that read it
    * outside the lock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean isComponentInjected = false;
   public final ViewModelLazy viewModelDelegate;
   public final ExportServiceConnection serviceConnection;
   public AudioPlayer myPlayer;
   public Intent serviceIntent;
   /**
    * Must be set before restoreState and onContentReady run, because both throw
    * UninitializedPropertyAccessException while it is null.
    */
   public SearchBar toolbar;

   public ExportActivity() {
      // The callback runs once the activity has a context, which ComponentActivity signals during
      // its own onCreate, so it fires before any code after super.onCreate.
      this.addOnContextAvailableListener(new ContextAvailableCallback(this, 0));
      ExportStep factoryProducer = new ExportStep(this, 0);
      // Nothing is built here. ViewModelLazy takes the class, a store supplier, the factory
      // supplier and an extras supplier, and creates the view model on the first getViewModel
      // call.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ExportViewModel.class), new ViewModelStoreProvider(0, this), factoryProducer, new ViewModelStoreProvider(1, this));
      // One instance is kept so that unbindService gets the same connection object that
      // bindService registered.
      this.serviceConnection = new ExportServiceConnection(0, this);
   }

   @Override
   public final String getNativeAdUnitId() {
      return "ca-app-pub-0000000000000000/0000000000";
   }

   @Override
   public final NativeAdListener getNativeAdView() {
      // The flag is read again from shared preferences on every call, defaulting to true, so the
      // ad view follows the current setting each time it is asked for.
      this.getBinding().nativeAdView.setShouldShowAd(this.getSharedPref().sharedPref.getBoolean("native_inapp_on_off", true));
      return this.getBinding().nativeAdView;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base factory in Hilt's activity factory, so view models built through
      // viewModelDelegate can receive injected dependencies.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   // Double-checked locking so the component manager is created only once.
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   /**
    * The first call builds the ExportViewModel, and later calls return that same instance. The
    * cast holds because the lazy was made for that class.
    */
   public final ExportViewModel getViewModel() {
      return (ExportViewModel)this.viewModelDelegate.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so the saved-state holders are set up once the base activity
      // has been created.
      this.componentManager().initSavedStateHandleHolders();
   }

   public final void releaseComponent() {
      // Carries the base class's onDestroy work, so onDestroy must call this method and not
      // super.onDestroy directly.
      super.onDestroy();
      this.componentManager().clearSavedStateHandleHolders();
   }

   public final void setupClickListeners(String path) {
      // Each button passes the same path and its own mode number to ShareClickListener. The
      // numbers do not follow button order: first gets 4, second 0, third 3, fourth 1 and fifth 2.
      this.getBinding().btnShareFirst.setOnClickListener(new ShareClickListener(this, path, 4));
      this.getBinding().btnShareSecond.setOnClickListener(new ShareClickListener(this, path, 0));
      this.getBinding().btnShareFourth.setOnClickListener(new ShareClickListener(this, path, 1));
      this.getBinding().btnShareFifth.setOnClickListener(new ShareClickListener(this, path, 2));
      this.getBinding().btnShareThird.setOnClickListener(new ShareClickListener(this, path, 3));
   }

   @Override
   public final void restoreState(Bundle savedInstanceState) {
      Bundle extras = this.getIntent().getExtras();
      // A launch with no extras at all throws here, but extras that lack "KEY_DATA_EXPORT" close
      // the screen quietly on the next lines, with no content set up for the player never made.
      Intrinsics.checkNotNull(extras);
      DataExport exportData = (DataExport)extras.getParcelable("KEY_DATA_EXPORT");
      if (exportData == null) {
         // Sets contentLoaded before finishing, so the base class sees loading as complete even
         // though no player or toolbar was set up.
         this.contentLoaded = true;
         this.finish();
         return;
      }

      // The export data goes into the view model before the player is made, so the observers added
      // later in setupContent read it from there.
      this.getViewModel().exportData = exportData;
      this.myPlayer = new AudioPlayer(true);
      SearchBar toolbar = this.toolbar;
      if (toolbar != null) {
         // Points the toolbar at the layout's included toolbar binding. From here on,
         // toolbar.binding and getBinding().toolbarBinding are the same object.
         toolbar.binding = this.getBinding().toolbarBinding;
         String title = this.getString(R.string.export_title);
         Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
         toolbar.binding.tvTitle.setText(title);
         ViewUtils.hide(toolbar.binding.ivAction);
         ViewUtils.hide(toolbar.binding.ivActionExtra);
         ViewUtils.hide(toolbar.binding.btnConfirm);
         ViewUtils.show(toolbar.binding.ivHome);
         // Because both bindings are the same, the home icon shown just above is hidden again at
         // once and stays hidden until showExportDone shows it.
         ViewUtils.hide(this.getBinding().toolbarBinding.ivHome);
         // The progress bar starts from zero on each call, whatever state the layout held before.
         this.getBinding().progressIndicator.setProgress(0);
         // Loads an animated asset into the loading image through Glide, tied to this activity's
         // lifecycle.
         com.bumptech.glide.Glide.with(this).load(Uri.parse("file:///android_asset/ds.gif")).listener(new GlideRequestListener()).into(this.getBinding().ivLoading);
      } else {
         // This helper always throws, so the throw null after it is never reached. The same
         // pattern repeats in the methods below.
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
         throw null;
      }
   }

   @Override
   public final void setupContent() {
      // progressMediator holds a lazy whose value is the LiveData, so getValue builds it on first
      // use. resultMediator below works the same way.
      LiveData progress = (LiveData)this.getViewModel().progressMediator.getValue();
      // Each observer is tied to this activity's lifecycle. It gets values only while the screen
      // is started and is removed on destroy, and the number given to ExportResultHandler picks
      // which stream it handles.
      progress.observe(this, new LiveDataObserver(new ExportResultHandler(this, 0), 0));
      this.getViewModel().exportDone.observe(this, new LiveDataObserver(new ExportResultHandler(this, 1), 0));
      LiveData result = (LiveData)this.getViewModel().resultMediator.getValue();
      result.observe(this, new LiveDataObserver(new ExportResultHandler(this, 2), 0));
   }

   @Override
   public final void onContentReady() {
      // Reads myPlayer and toolbar further down, so this method throws unless restoreState has
      // already set both.
      this.getBinding().ivPlay.setOnClickListener(new MultiClickListener(0, this));
      SearchBar toolbar = this.toolbar;
      if (toolbar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
         throw null;
      }
      // The toolbar field is read again after bindBackAction and null-checked a second time before
      // its binding is used.
      toolbar.bindBackAction(this, null, new ExportStep(this, 1));
      toolbar = this.toolbar;
      if (toolbar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("toolbar");
         throw null;
      }
      ExportStep homeClick = new ExportStep(this, 2);
      FullScreenNativeBinding toolbarBinding = toolbar.binding;
      if (toolbarBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The home action is wrapped in MultiClickListener with its own mode number, and the play
      // button uses mode 0.
      toolbarBinding.ivHome.setOnClickListener(new MultiClickListener(13, homeClick));
      this.getBinding().seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
      AudioPlayer player = this.myPlayer;
      if (player == null) {
         Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
         throw null;
      }
      // The player reports state changes back to this activity through the listener set here. Set
      // before it, none would reach the screen.
      player.listener = new PlayerStateListener(1, this);
   }

   /**
    * Swaps the loading panel for the finished panel and shows the share row and the home icon that
    * restoreState left hidden.
    */
   public final void showExportDone() {
      ConstraintLayout loadingPanel = this.getBinding().cslLoadExport;
      Intrinsics.checkNotNullExpressionValue(loadingPanel, "cslLoadExport");
      ViewUtils.hide(loadingPanel);
      LinearLayout donePanel = this.getBinding().cslExportDone;
      Intrinsics.checkNotNullExpressionValue(donePanel, "cslExportDone");
      ViewUtils.show(donePanel);
      LinearLayout shareRow = this.getBinding().layoutShare;
      Intrinsics.checkNotNullExpressionValue(shareRow, "layoutShare");
      ViewUtils.show(shareRow);
      AppCompatImageView homeButton = this.getBinding().toolbarBinding.ivHome;
      Intrinsics.checkNotNullExpressionValue(homeButton, "ivHome");
      ViewUtils.show(homeButton);
   }

   @Override
   public final void onBackPressed() {
      // A static flag on the service decides this case, so the dialog shows whenever any export is
      // running, not only one started from this screen.
      if (ExportService.isExporting) {
         ExportDialogFragment exportDialog = new ExportDialogFragment();
         ViewUtils.showDialog(this, exportDialog);
         // The listener is set after showDialog is called and before any dialog button can be
         // pressed.
         exportDialog.listener = new ExportDialogListener(this);
      } else {
         // Unbinds here only when the view model holds a service and a binding is recorded. If
         // exportService is still null but serviceIntent is set, the binding is left for onDestroy
         // to release.
         if (this.getViewModel().exportService != null && this.serviceIntent != null) {
            this.unbindService(this.serviceConnection);
            // Clearing serviceIntent stops onDestroy from unbinding a second time, since unbinding
            // a connection that is no longer registered makes unbindService throw.
            this.serviceIntent = null;
         }

         // finish is reached whether or not an unbind happened in the branch above.
         this.finish();
      }
   }

   @Override
   public final void onDestroy() {
      // super.onDestroy runs inside releaseComponent, before the component manager is cleared and
      // before the player is released. A screen closed before it made its player has none.
      this.releaseComponent();
      // A screen that ends another way than back or cancel (home, or the system) is still bound.
      if (this.serviceIntent != null) {
         this.unbindService(this.serviceConnection);
      }
      AudioPlayer player = this.myPlayer;
      if (player != null) {
         player.release();
      }
   }

   @Override
   public final void onPause() {
      // Playback stops whenever the screen leaves the foreground. A null player throws here
      // instead of being skipped as onDestroy skips it.
      super.onPause();
      AudioPlayer player = this.myPlayer;
      if (player != null) {
         player.pause();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
         throw null;
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      Intent intent = new Intent(this, ExportService.class);
      // The service is created if it isn't running. Binding happens on every start and pairs with
      // serviceConnection.
      this.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
      this.serviceIntent = intent;
   }

   @Override
   public final void onStop() {
      // The player is paused again before the base class stops, after onPause has already paused
      // it.
      AudioPlayer player = this.myPlayer;
      if (player != null) {
         player.pause();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("myPlayer");
         throw null;
      }

      super.onStop();
   }

   // Binds every required view; throws naming the first one that is missing.
   @Override
   public final Object createBinding() {
      // Inflated with no parent and not attached, so the root's layout parameters come from the
      // XML alone. The root is later cast to ConstraintLayout.
      View view = this.getLayoutInflater().inflate(R.layout.activity_export, null, false);
      // missingId is set to each view's id just before that view is looked up. When a lookup
      // fails, every nested if falls through and the exception at the end names that id. For
      // example, with no cslContainer the message names R.id.cslContainer.
      int missingId = 2131361911;
      BigNativeAdView nativeAdView = (BigNativeAdView) ViewBindings.findChildViewById(view, 2131361911);
      if (nativeAdView != null) {
         missingId = R.id.btnShareFirst;
         LinearLayout btnShareFirst = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShareFirst);
         if (btnShareFirst != null) {
            missingId = R.id.btnShareSecond;
            LinearLayout btnShareSecond = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShareSecond);
            if (btnShareSecond != null) {
               missingId = R.id.btnShareThird;
               LinearLayout btnShareThird = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShareThird);
               if (btnShareThird != null) {
                  missingId = R.id.btnShareFourth;
                  LinearLayout btnShareFourth = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShareFourth);
                  if (btnShareFourth != null) {
                     missingId = R.id.btnShareFifth;
                     LinearLayout btnShareFifth = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnShareFifth);
                     if (btnShareFifth != null) {
                        missingId = R.id.cslContainer;
                        ConstraintLayout cslContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslContainer);
                        if (cslContainer != null) {
                           missingId = R.id.cslExportDone;
                           LinearLayout cslExportDone = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cslExportDone);
                           if (cslExportDone != null) {
                              missingId = R.id.cslLoadExport;
                              ConstraintLayout cslLoadExport = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslLoadExport);
                              if (cslLoadExport != null) {
                                 missingId = R.id.ivThumbnail;
                                 RoundedImageView ivThumbnail = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                                 if (ivThumbnail != null) {
                                    missingId = R.id.ivPreview;
                                    AppCompatImageView ivPreview = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPreview);
                                    if (ivPreview != null) {
                                       missingId = R.id.ivLoading;
                                       ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLoading);
                                       if (ivLoading != null) {
                                          missingId = R.id.ivPlay;
                                          ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlay);
                                          if (ivPlay != null) {
                                             missingId = 2131362266;
                                             // Views looked up only by a bare numeric id are
                                             // checked for presence and not kept. They are not
                                             // passed to ActivityExportBinding.
                                             if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362266) != null) {
                                                missingId = R.id.layoutShare;
                                                LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutShare);
                                                if (layoutShare != null) {
                                                   missingId = 2131362438;
                                                   ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362438);
                                                   if (progressBar != null) {
                                                      missingId = R.id.progressIndicator;
                                                      LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator);
                                                      if (progressIndicator != null) {
                                                         missingId = R.id.seekBar;
                                                         SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                                                         if (seekBar != null) {
                                                            missingId = 2131362486;
                                                            if ((ScrollView) ViewBindings.findChildViewById(view, 2131362486) != null) {
                                                               missingId = R.id.adBinding;
                                                               View toolbarView = ViewBindings.findChildViewById(view, R.id.adBinding);
                                                               // The included toolbar is looked up under the id
                                                               // R.id.adBinding and kept as a plain View before
                                                               // binding.
                                                               if (toolbarView != null) {
                                                                  // The included toolbar is bound as its own
                                                                  // FullScreenNativeBinding. A view missing inside it fails in
                                                                  // bind, not in this chain.
                                                                  FullScreenNativeBinding toolbarBinding = FullScreenNativeBinding.bind(toolbarView);
                                                                  missingId = R.id.tvProgress;
                                                                  TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, R.id.tvProgress);
                                                                  if (tvProgress != null) {
                                                                     missingId = 2131362682;
                                                                     if ((TextView) ViewBindings.findChildViewById(view, 2131362682) != null) {
                                                                        missingId = R.id.tvCurrentTime;
                                                                        TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentTime);
                                                                        if (tvCurrentTime != null) {
                                                                           missingId = R.id.tvDuration;
                                                                           TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                                                                           if (tvDuration != null) {
                                                                              missingId = R.id.tvTitle;
                                                                              TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                              if (tvTitle != null) {
                                                                                 missingId = R.id.tvFileName;
                                                                                 TextView tvFileName = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileName);
                                                                                 if (tvFileName != null) {
                                                                                    // The constructor takes its views in a fixed order
                                                                                    // that differs slightly from the lookup order. An
                                                                                    // argument placed in the wrong slot of the same type
                                                                                    // would compile and bind the wrong view.
                                                                                    return new ActivityExportBinding((ConstraintLayout) view,
                                                                                          nativeAdView, btnShareFirst, btnShareSecond, btnShareThird,
                                                                                          btnShareFourth, btnShareFifth, cslContainer, cslExportDone,
                                                                                          cslLoadExport, ivThumbnail, ivPreview, ivLoading, ivPlay,
                                                                                          layoutShare, progressBar, progressIndicator, seekBar, toolbarBinding,
                                                                                          tvProgress, tvCurrentTime, tvDuration, tvTitle, tvFileName);
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Only reached when some lookup returned null. getResourceName gives the package, type and
      // entry name of the missing id for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
