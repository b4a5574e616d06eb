/*
 * Holds typed references to the views of the activity_login layout: a ScrollView root, two
 * TextInputEditText fields, a MaterialButton, a ProgressBar and a TextView. The inflate methods
 * create the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves each child by id in a fixed order and builds the object only when all
 * five are found, so every public field is non-null for as long as the instance exists.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import reversa.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnEntrar;

  @NonNull
  public final TextInputEditText etSenha;

  @NonNull
  public final TextInputEditText etUsuario;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final TextView tvErro;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnEntrar,
      @NonNull TextInputEditText etSenha, @NonNull TextInputEditText etUsuario,
      @NonNull ProgressBar progressLogin, @NonNull TextView tvErro) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.etSenha = etSenha;
    this.etUsuario = etUsuario;
    this.progressLogin = progressLogin;
    this.tvErro = tvErro;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate would otherwise return the
    // parent rather than the layout root; parent is still given so the root gets layout params
    // from it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEntrar;
      MaterialButton btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.etSenha;
      TextInputEditText etSenha = ViewBindings.findChildViewById(rootView, id);
      if (etSenha == null) {
        break missingId;
      }

      id = R.id.etUsuario;
      TextInputEditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.progressLogin;
      ProgressBar progressLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressLogin == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, btnEntrar, etSenha, etUsuario,
          progressLogin, tvErro);
    }
    // Example: if etSenha is absent, checks stop at it, id still holds R.id.etSenha, and the
    // message ends with that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
