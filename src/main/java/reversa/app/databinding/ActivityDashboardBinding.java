/*
 * Gives the task list screen typed access to its views: the empty-state panel, the add button, the
 * RecyclerView, the swipe-to-refresh wrapper and the toolbar. inflate expands
 * R.layout.activity_dashboard and hands the root to bind. bind requires all five children and
 * builds the binding only when each is found under that root, keeping the LinearLayout root for
 * getRoot.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import reversa.app.R;

public final class ActivityDashboardBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed as a LinearLayout; the binding only exposes it, and switching between it and rvTarefas
     * is up to the caller.
     */
    public final LinearLayout emptyState;

    public final FloatingActionButton fabNova;

    public final RecyclerView rvTarefas;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    private ActivityDashboardBinding(LinearLayout rootView, LinearLayout emptyState,
            FloatingActionButton fabNova, RecyclerView rvTarefas, SwipeRefreshLayout swipeRefresh,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.fabNova = fabNova;
        this.rvTarefas = rvTarefas;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the returned root is the layout's own view; parent only supplies
     * layout params until addView attaches it, and that call needs a non-null parent.
     */
    public static ActivityDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, recording each id first, so only the first missing view is
     * reported. The cast of rootView assumes the layout root is a LinearLayout, and a mismatch
     * throws ClassCastException rather than the NullPointerException below.
     */
    public static ActivityDashboardBinding bind(View rootView) {
        int id;
        // Every break leaves this block and skips the return, falling through to the error path.
        missingId: {
        id = R.id.emptyState;
        LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyState == null) {
            break missingId;
        }
        id = R.id.fabNova;
        FloatingActionButton fabNova = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (fabNova == null) {
            break missingId;
        }
        id = R.id.rvTarefas;
        RecyclerView rvTarefas = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvTarefas == null) {
            break missingId;
        }
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
            break missingId;
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }
        return new ActivityDashboardBinding((LinearLayout) rootView, emptyState, fabNova, rvTarefas,
                swipeRefresh, toolbar);
        }
        // Example: if fabNova is absent, emptyState is found, id is R.id.fabNova at the break, and
        // getResourceName turns it into the full name appended to the prefix.
        String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
