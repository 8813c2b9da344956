package tasks;

import android.view.View;

import app.adshow.AudioPlayer;
import app.event.PlaybackEvent;
import billing.BillingClientWrapper;
import com.dalravik.noisereduser.removenoise.manipulation.service.PlayerService;
import org.greenrobot.eventbus.EventBus;
import com.dalravik.noisereduser.removenoise.manipulation.feature.onboarding.OnboardingWhyUseAppActivity;

import app.dialog.ProgressDialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * Runnable for posted and background work; kind picks the job and target is what it runs on.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunnable(int kind, Object target) {
        this(kind, target, null);
    }

    public TaskRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6:
                // The why-use screen scrolls down to its button once laid out.
                ((OnboardingWhyUseAppActivity) this.target).getBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case 15:
                // The progress dialog's timeout: the caller's cancel action.
                ((Function0) this.target).invoke();
                return;
            case 23: {
                // The player service's playing tick: the screens hear about it once a second.
                PlayerService service = (PlayerService) this.target;
                EventBus.getDefault().post(new PlaybackEvent());
                service.handler.postDelayed(this, 1000L);
                return;
            }
            case 26: {
                // An AudioPlayer's playing tick: the position goes to its listener ten times a second.
                AudioPlayer player = (AudioPlayer) this.target;
                if (player.player != null && player.listener != null) {
                    player.listener.onProgress(player.player.getCurrentPosition());
                }
                player.handler.postDelayed(this, 100L);
                return;
            }
            case 20:
                // Restore purchases: connect to billing, then run the repository's action.
                ((BillingClientWrapper) this.target).startConnection((Function0) this.extra);
                return;
            default:
                ((ProgressDialogHelper) this.target).checkElapsedTime();
        }
    }
}
