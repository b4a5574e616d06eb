/*
 * Gives the home screen typed access to its two cards and its toolbar. inflate expands
 * R.layout.activity_home and calls bind. bind requires both cards and the toolbar and builds the
 * binding only when all three are found under the LinearLayout root.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import reversa.app.R;

public final class ActivityHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardView cardAgendada;

    public final CardView cardManual;

    public final MaterialToolbar toolbar;

    private ActivityHomeBinding(LinearLayout rootView, CardView cardAgendada, CardView cardManual,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cardAgendada = cardAgendada;
        this.cardManual = cardManual;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned root is the layout's own view. Setting
     * attachToParent needs a non-null parent.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is cardAgendada, cardManual, toolbar; id tracks the current lookup, so the first
     * missing of these is reported. The root cast needs a LinearLayout at the layout's top.
     */
    public static ActivityHomeBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.cardAgendada;
        CardView cardAgendada = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardAgendada == null) {
            break missingId;
        }
        id = R.id.cardManual;
        CardView cardManual = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardManual == null) {
            break missingId;
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }
        return new ActivityHomeBinding((LinearLayout) rootView, cardAgendada, cardManual, toolbar);
        }
        // Example: if cardManual is missing, id is R.id.cardManual at the break and its resource
        // name follows the prefix.
        String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
