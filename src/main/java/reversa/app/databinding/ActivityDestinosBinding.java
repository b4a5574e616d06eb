/*
 * Gives the destinations screen typed access to its views: the destination RecyclerView inside its
 * swipe-to-refresh wrapper, the toolbar and two header TextViews. inflate expands
 * R.layout.activity_destinos and passes the root to bind. bind finds all five by id and builds the
 * binding only if none is missing; otherwise it throws with the first missing id.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import reversa.app.R;

public final class ActivityDestinosBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds only the view; adapter and layout manager are set by whoever owns the binding.
     */
    public final RecyclerView rvDestinos;

    public final SwipeRefreshLayout swipeRefresh;

    public final MaterialToolbar toolbar;

    public final TextView tvDescricaoTopo;

    public final TextView tvSubtitulo;

    private ActivityDestinosBinding(LinearLayout rootView, RecyclerView rvDestinos,
            SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, TextView tvDescricaoTopo,
            TextView tvSubtitulo) {
        this.rootView = rootView;
        this.rvDestinos = rvDestinos;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvDescricaoTopo = tvDescricaoTopo;
        this.tvSubtitulo = tvSubtitulo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDestinosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is never inflated with attachToRoot true, so the result is always the layout's
     * own root; when attachToParent is true, parent must be non-null for addView.
     */
    public static ActivityDestinosBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_destinos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The shared id variable is what lets one throw report whichever lookup failed. Each id is
     * assigned before its lookup, in declaration order, and a view found with another widget type
     * fails at its cast, not here.
     */
    public static ActivityDestinosBinding bind(View rootView) {
        int id;
        // A break exits this labeled block past the return, so the code after it runs only when a
        // view was not found.
        missingId: {
        id = R.id.rvDestinos;
        RecyclerView rvDestinos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvDestinos == null) {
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
        id = R.id.tvDescricaoTopo;
        TextView tvDescricaoTopo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescricaoTopo == null) {
            break missingId;
        }
        id = R.id.tvSubtitulo;
        TextView tvSubtitulo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubtitulo == null) {
            break missingId;
        }
        return new ActivityDestinosBinding((LinearLayout) rootView, rvDestinos, swipeRefresh,
                toolbar, tvDescricaoTopo, tvSubtitulo);
        }
        // Example: with only tvSubtitulo absent, the first four lookups succeed, id holds
        // R.id.tvSubtitulo, and its resource name completes the message.
        String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
