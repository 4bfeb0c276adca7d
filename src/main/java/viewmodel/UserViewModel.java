package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.m23.qitakomgrosir.models.objects.UserModel;

import java.util.Timer;

import api.LoginRequestState;
import app.ui.dialog.ImageViewHolder;
import core.AppContainer;

/**
 * The signed-in user shown on the home and account screens (saldo, komisi, hutang, points), and
 * the page the home banner carousel shows, which a timer advances.
 */
public class UserViewModel extends AndroidViewModel {
    /**
     * Set from a reply through update(), which posts, because setValue() off the main thread
     * throws.
     */
    public final UserLiveData user = new UserLiveData();
    // The same user under the names the bindings, the main screen and the user reply use.
    public final UserLiveData userData = user;
    /**
     * One object under four names, so a value set through any of them reaches observers of all of
     * them.
     */
    public final UserLiveData liveData = user;
    public final UserLiveData repository = user;
    /** The banner page shown; RefreshTask moves it on. */
    public final MutableLiveData<Integer> itemCount = new MutableLiveData<>();
    /** The carousel timer, made once per view model. */
    public Timer timer;
    /** How many banners the carousel holds. */
    public int categoryCount;

    public UserViewModel(Application application) {
        super(application);
    }

    public Context getAppContext() {
        return getApplication();
    }

    /** Reloads the user from the server ("getUser"); the reply replaces the user. */
    public void refresh() {
        Application application = getApplication();
        // The LoginRequestState is not kept. 6 and this view model go to ImageViewHolder as they
        // stand.
        new LoginRequestState(application, AppContainer.getInstance(application).session, new ImageViewHolder(6, this));
    }

    /** The signed-in user, also read as getCurrentUser() and replaced with update(). */
    public static final class UserLiveData extends MutableLiveData<UserModel> {
        public UserModel getCurrentUser() {
            // Null until the first update has run on the main thread. A user just passed to
            // update() shows here only after the post has run.
            return getValue();
        }

        /** Safe from any thread: the new user reaches observers on the main thread. */
        public void update(UserModel newUser) {
            postValue(newUser);
        }
    }

    @Override
    protected void onCleared() {
        // Null while the carousel has not started. Cancelling drops the page-advancing task, and a
        // cancelled Timer cannot schedule again, so it is nulled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onCleared();
    }
}
