/*
 * Gives the collect-item screen typed access to its views. inflate builds the view tree from
 * R.layout.activity_coleta_item and passes it to bind. bind looks up thirteen required children by
 * id and builds a binding only when every one is found. The private constructor sets the
 * LinearLayout root, which getRoot returns, and one public final field per view, once each, so
 * callers read fields instead of repeating findViewById. An absent id ends binding with a
 * NullPointerException naming that id.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import reversa.app.R;

public final class ActivityColetaItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnConfirmar;

    public final MaterialButton btnConfirmarEanManual;

    public final MaterialButton btnEscanear;

    /**
     * Typed as a plain TextView, not a button, so only TextView and View methods, including the
     * generic click listener, are available on it without a cast.
     */
    public final TextView btnInformarEan;

    public final TextInputEditText etEanManual;

    public final TextInputEditText etQtdColetada;

    /**
     * Container for the manual EAN entry; tvScanMsg and the two EAN views sit beside it, and
     * showing or hiding it is left to the caller.
     */
    public final LinearLayout layoutInformarEan;

    public final MaterialToolbar toolbar;

    public final TextView tvCodigoInfo;

    public final TextView tvDescricaoInfo;

    public final TextView tvEanInfo;

    public final TextView tvQtdSolicitada;

    public final TextView tvScanMsg;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup returned non-null; every field is therefore non-null from construction on.
     */
    private ActivityColetaItemBinding(LinearLayout rootView, MaterialButton btnConfirmar,
            MaterialButton btnConfirmarEanManual, MaterialButton btnEscanear, TextView btnInformarEan,
            TextInputEditText etEanManual, TextInputEditText etQtdColetada, LinearLayout layoutInformarEan,
            MaterialToolbar toolbar, TextView tvCodigoInfo, TextView tvDescricaoInfo, TextView tvEanInfo,
            TextView tvQtdSolicitada, TextView tvScanMsg) {
        this.rootView = rootView;
        this.btnConfirmar = btnConfirmar;
        this.btnConfirmarEanManual = btnConfirmarEanManual;
        this.btnEscanear = btnEscanear;
        this.btnInformarEan = btnInformarEan;
        this.etEanManual = etEanManual;
        this.etQtdColetada = etQtdColetada;
        this.layoutInformarEan = layoutInformarEan;
        this.toolbar = toolbar;
        this.tvCodigoInfo = tvCodigoInfo;
        this.tvDescricaoInfo = tvDescricaoInfo;
        this.tvEanInfo = tvEanInfo;
        this.tvQtdSolicitada = tvQtdSolicitada;
        this.tvScanMsg = tvScanMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching, so the root gets no layout params
     * from a container.
     */
    public static ActivityColetaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, because inflating with true would
     * return parent instead of the layout's own root. parent still supplies layout params for the
     * root's layout_ attributes before the manual addView. attachToParent true with a null parent
     * fails at addView.
     */
    public static ActivityColetaItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coleta_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes the id into id before searching, so a break leaves id naming the first view
     * that is missing. Views are checked in field order, so a later missing view is never reported
     * while an earlier one is. A view of another widget type, or a root that is not a
     * LinearLayout, fails with ClassCastException instead.
     */
    public static ActivityColetaItemBinding bind(View rootView) {
        int id;
        // Labeled block: any break jumps past the return at its end straight to the throw, which
        // reads id.
        missingId: {
        id = R.id.btnConfirmar;
        MaterialButton btnConfirmar = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmar == null) {
            break missingId;
        }
        id = R.id.btnConfirmarEanManual;
        MaterialButton btnConfirmarEanManual = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmarEanManual == null) {
            break missingId;
        }
        id = R.id.btnEscanear;
        MaterialButton btnEscanear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnEscanear == null) {
            break missingId;
        }
        id = R.id.btnInformarEan;
        TextView btnInformarEan = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnInformarEan == null) {
            break missingId;
        }
        id = R.id.etEanManual;
        TextInputEditText etEanManual = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etEanManual == null) {
            break missingId;
        }
        id = R.id.etQtdColetada;
        TextInputEditText etQtdColetada = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (etQtdColetada == null) {
            break missingId;
        }
        id = R.id.layoutInformarEan;
        LinearLayout layoutInformarEan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutInformarEan == null) {
            break missingId;
        }
        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }
        id = R.id.tvCodigoInfo;
        TextView tvCodigoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCodigoInfo == null) {
            break missingId;
        }
        id = R.id.tvDescricaoInfo;
        TextView tvDescricaoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescricaoInfo == null) {
            break missingId;
        }
        id = R.id.tvEanInfo;
        TextView tvEanInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvEanInfo == null) {
            break missingId;
        }
        id = R.id.tvQtdSolicitada;
        TextView tvQtdSolicitada = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvQtdSolicitada == null) {
            break missingId;
        }
        id = R.id.tvScanMsg;
        TextView tvScanMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvScanMsg == null) {
            break missingId;
        }
        return new ActivityColetaItemBinding((LinearLayout) rootView, btnConfirmar, btnConfirmarEanManual,
                btnEscanear, btnInformarEan, etEanManual, etQtdColetada, layoutInformarEan, toolbar, tvCodigoInfo,
                tvDescricaoInfo, tvEanInfo, tvQtdSolicitada, tvScanMsg);
        }
        // Example: if tvEanInfo is absent, the ten earlier lookups succeed, id still holds
        // R.id.tvEanInfo at the break, and the message is the prefix plus its full resource name
        // in package:type/entry form.
        String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
