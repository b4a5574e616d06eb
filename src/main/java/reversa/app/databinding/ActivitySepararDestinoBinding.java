/*
 * Holds typed references to the fifteen views of the activity_separar_destino layout under a
 * LinearLayout root: three MaterialButtons, two TextInputEditTexts, a LinearLayout container, a
 * MaterialToolbar and eight TextViews. The inflate methods create the layout and pass its root to
 * bind, which resolves every child by id in declaration order. The binding is built only when all
 * fifteen lookups succeed. The first missing id stops the rest and is named in the thrown
 * exception, so a caller never sees a partly filled binding.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import reversa.app.R;

public final class ActivitySepararDestinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, but the views themselves stay
   * mutable, so text and visibility changes made through them show on screen.
   */
  @NonNull
  public final MaterialButton btnConfirmar;

  @NonNull
  public final MaterialButton btnConfirmarEanManual;

  @NonNull
  public final MaterialButton btnEscanear;

  /**
   * Declared as a TextView although its name starts with btn, so only TextView methods are
   * available on it without a cast; click listeners still attach through View.
   */
  @NonNull
  public final TextView btnInformarEan;

  @NonNull
  public final TextInputEditText etEanManual;

  @NonNull
  public final TextInputEditText etQtdColetada;

  @NonNull
  public final LinearLayout layoutInformarEan;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCodigoInfo;

  @NonNull
  public final TextView tvDescricaoInfo;

  @NonNull
  public final TextView tvEanInfo;

  @NonNull
  public final TextView tvLojaReceptora;

  @NonNull
  public final TextView tvQtdSolicitada;

  @NonNull
  public final TextView tvQtdUnidades;

  @NonNull
  public final TextView tvScanMsg;

  /**
   * Parameters follow the field order, and many share a type, so swapping two TextView arguments
   * would compile and silently bind the wrong views; keep bind's call in step with this list.
   */
  private ActivitySepararDestinoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirmar, @NonNull MaterialButton btnConfirmarEanManual,
      @NonNull MaterialButton btnEscanear, @NonNull TextView btnInformarEan,
      @NonNull TextInputEditText etEanManual, @NonNull TextInputEditText etQtdColetada,
      @NonNull LinearLayout layoutInformarEan, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCodigoInfo, @NonNull TextView tvDescricaoInfo,
      @NonNull TextView tvEanInfo, @NonNull TextView tvLojaReceptora,
      @NonNull TextView tvQtdSolicitada, @NonNull TextView tvQtdUnidades,
      @NonNull TextView tvScanMsg) {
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
    this.tvLojaReceptora = tvLojaReceptora;
    this.tvQtdSolicitada = tvQtdSolicitada;
    this.tvQtdUnidades = tvQtdUnidades;
    this.tvScanMsg = tvScanMsg;
  }

  /**
   * Returns the LinearLayout given to bind, which is the single view to show or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySepararDestinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySepararDestinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the returned view is the layout root; attaching is done below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_separar_destino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySepararDestinoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so on a layout missing several ids only the first of
      // them is reported.
      id = R.id.btnConfirmar;
      MaterialButton btnConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmar == null) {
        break missingId;
      }

      id = R.id.btnConfirmarEanManual;
      MaterialButton btnConfirmarEanManual = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarEanManual == null) {
        break missingId;
      }

      id = R.id.btnEscanear;
      MaterialButton btnEscanear = ViewBindings.findChildViewById(rootView, id);
      if (btnEscanear == null) {
        break missingId;
      }

      id = R.id.btnInformarEan;
      TextView btnInformarEan = ViewBindings.findChildViewById(rootView, id);
      if (btnInformarEan == null) {
        break missingId;
      }

      id = R.id.etEanManual;
      TextInputEditText etEanManual = ViewBindings.findChildViewById(rootView, id);
      if (etEanManual == null) {
        break missingId;
      }

      id = R.id.etQtdColetada;
      TextInputEditText etQtdColetada = ViewBindings.findChildViewById(rootView, id);
      if (etQtdColetada == null) {
        break missingId;
      }

      id = R.id.layoutInformarEan;
      LinearLayout layoutInformarEan = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformarEan == null) {
        break missingId;
      }

      // The same R.id.toolbar constant is used by other layouts; the search is limited to views
      // under rootView, so only this layout's toolbar matters.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCodigoInfo;
      TextView tvCodigoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoInfo == null) {
        break missingId;
      }

      id = R.id.tvDescricaoInfo;
      TextView tvDescricaoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricaoInfo == null) {
        break missingId;
      }

      id = R.id.tvEanInfo;
      TextView tvEanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEanInfo == null) {
        break missingId;
      }

      id = R.id.tvLojaReceptora;
      TextView tvLojaReceptora = ViewBindings.findChildViewById(rootView, id);
      if (tvLojaReceptora == null) {
        break missingId;
      }

      id = R.id.tvQtdSolicitada;
      TextView tvQtdSolicitada = ViewBindings.findChildViewById(rootView, id);
      if (tvQtdSolicitada == null) {
        break missingId;
      }

      id = R.id.tvQtdUnidades;
      TextView tvQtdUnidades = ViewBindings.findChildViewById(rootView, id);
      if (tvQtdUnidades == null) {
        break missingId;
      }

      id = R.id.tvScanMsg;
      TextView tvScanMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvScanMsg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySepararDestinoBinding((LinearLayout) rootView, btnConfirmar,
          btnConfirmarEanManual, btnEscanear, btnInformarEan, etEanManual, etQtdColetada,
          layoutInformarEan, toolbar, tvCodigoInfo, tvDescricaoInfo, tvEanInfo, tvLojaReceptora,
          tvQtdSolicitada, tvQtdUnidades, tvScanMsg);
    }
    // Example: if tvEanInfo is absent but everything before it exists, ten lookups succeed, id is
    // R.id.tvEanInfo and the message names that id; tvLojaReceptora and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
