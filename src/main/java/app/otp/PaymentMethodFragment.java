/*
 * Shows one of two lists in a RecyclerView, picked by the "id" argument, inside a host activity.
 * For "lainnya" it reuses or creates the host's methodsAdapter and starts request 9 with a
 * MethodListener. For "transfer" it reuses or creates the host's tabAdapter and starts request 11
 * with a RekeningListener. The adapters are stored on the activity, so they outlive this
 * fragment's view and are reused each time the view is created again.
 */
package app.otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeSectionAdapter;
import app.listeners.MethodListener;
import app.listeners.RekeningListener;
import helpers.EditTextHelper;
import api.ApiRequest;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;

public class PaymentMethodFragment extends Fragment {
    public Context hostContext;
    public PaymentMethodHost activityHost;
    /**
     * Defaults to "1", which matches neither branch in onCreateView, so the list gets no adapter
     * unless an argument replaces this value.
     */
    public String id;

    public PaymentMethodFragment() {
        this.id = "1";
    }

    @Override
    public final void onAttach(Context context) {
        hostContext = context;
        super.onAttach(context);
        // A host that doesn't implement PaymentMethodHost leaves activityHost null, and
        // onCreateView then skips all list setup.
        if (hostContext instanceof PaymentMethodHost) {
            activityHost = (PaymentMethodHost) hostContext;
        } else {
            activityHost = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A bundle passed here must carry an "id" key, because getString gives null for a
            // missing key and onCreateView calls equals on this value.
            this.id = args.getString("id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558551, container, false);
        RecyclerView listViewMethod = view.findViewById(R.id.listViewMethod);

        if (activityHost != null) {
            String id = this.id;
            // The host must actually be a KasirManageMethodActivity, not merely a
            // PaymentMethodHost, or this cast throws ClassCastException.
            KasirManageMethodActivity activity = (KasirManageMethodActivity) activityHost;
            if (id.equals("lainnya")) {
                // The adapter is created only once per activity, starting with loading set to
                // TRUE; later views reuse the same instance.
                if (activity.methodsAdapter == null) {
                    MethodListener methodListener = new MethodListener(activity);
                    HomeSectionAdapter methodsAdapter = new HomeSectionAdapter(2);
                    methodsAdapter.loading = Boolean.TRUE;
                    methodsAdapter.extras = methodListener;
                    activity.methodsAdapter = methodsAdapter;
                }

                EditTextHelper.applyLinearLayout(1, listViewMethod);
                listViewMethod.setAdapter(activity.methodsAdapter);
                // A new request is sent on every view creation, even when the adapter already
                // exists, so the list is fetched again each time the view is rebuilt.
                new ApiRequest(activity, activity.session, new MethodListener(activity), 9);
            } else if (id.equals("transfer")) {
                if (activity.tabAdapter == null) {
                    new LinearLayoutManager(activity);
                    RekeningListener rekeningListener = new RekeningListener(activity, 2);
                    activity.tabAdapter = new HomeSectionAdapter(rekeningListener);
                }
                EditTextHelper.applyLinearLayout(1, listViewMethod);
                listViewMethod.setAdapter(activity.tabAdapter);
                // The adapter was built with RekeningListener variant 2, while this fetch uses
                // variant 0 together with request type 11.
                new ApiRequest(activity, activity.session, new RekeningListener(activity, 0), 11);
            }
        }

        return view;
    }
}
