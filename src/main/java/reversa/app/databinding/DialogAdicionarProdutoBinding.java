/*
 * Holds typed references to the views of the dialog_adicionar_produto layout: a ScrollView root
 * with four TextInputEditText fields and a MaterialButton. The inflate methods create the layout
 * and pass its root to bind, and bind can also be called on a view inflated elsewhere. All five
 * children must be found by id or bind throws, so the fields are never null once an instance
 * exists. Reading the entered text is left to whoever holds the binding.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import reversa.app.R;

public final class DialogAdicionarProdutoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnEscanear;

  @NonNull
  public final TextInputEditText etDescricao;

  @NonNull
  public final TextInputEditText etEan;

  @NonNull
  public final TextInputEditText etMotivo;

  @NonNull
  public final TextInputEditText etQtd;

  private DialogAdicionarProdutoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnEscanear, @NonNull TextInputEditText etDescricao,
      @NonNull TextInputEditText etEan, @NonNull TextInputEditText etMotivo,
      @NonNull TextInputEditText etQtd) {
    this.rootView = rootView;
    this.btnEscanear = btnEscanear;
    this.etDescricao = etDescricao;
    this.etEan = etEan;
    this.etMotivo = etMotivo;
    this.etQtd = etQtd;
  }

  /**
   * Returns the ScrollView root, the single view to place in a window or container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdicionarProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent, so layout attributes declared on the root are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdicionarProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, because inflating with true would return
    // parent.
    View root = inflater.inflate(R.layout.dialog_adicionar_produto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdicionarProdutoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEscanear;
      MaterialButton btnEscanear = ViewBindings.findChildViewById(rootView, id);
      if (btnEscanear == null) {
        break missingId;
      }

      id = R.id.etDescricao;
      TextInputEditText etDescricao = ViewBindings.findChildViewById(rootView, id);
      if (etDescricao == null) {
        break missingId;
      }

      id = R.id.etEan;
      TextInputEditText etEan = ViewBindings.findChildViewById(rootView, id);
      if (etEan == null) {
        break missingId;
      }

      id = R.id.etMotivo;
      TextInputEditText etMotivo = ViewBindings.findChildViewById(rootView, id);
      if (etMotivo == null) {
        break missingId;
      }

      // Last lookup; passing it means all five views exist and the constructor below gets only
      // non-null arguments.
      id = R.id.etQtd;
      TextInputEditText etQtd = ViewBindings.findChildViewById(rootView, id);
      if (etQtd == null) {
        break missingId;
      }

      return new DialogAdicionarProdutoBinding((ScrollView) rootView, btnEscanear, etDescricao,
          etEan, etMotivo, etQtd);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/etMotivo when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
