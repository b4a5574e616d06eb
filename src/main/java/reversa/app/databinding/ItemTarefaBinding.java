/*
 * Wraps an inflated item_tarefa layout, exposing its CardView root, a progress bar and five text
 * views as typed fields. The inflate methods inflate the layout and hand the result to bind. bind
 * can also be called directly on a view inflated elsewhere. bind looks up every descendant once
 * and stores them through the private constructor, so a binding always refers to the views found
 * at bind time.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import reversa.app.R;

public final class ItemTarefaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvPct;

  @NonNull
  public final TextView tvProgresso;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitulo;

  private ItemTarefaBinding(@NonNull CardView rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCodigo, @NonNull TextView tvPct, @NonNull TextView tvProgresso,
      @NonNull TextView tvStatus, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCodigo = tvCodigo;
    this.tvPct = tvPct;
    this.tvProgresso = tvProgresso;
    this.tvStatus = tvStatus;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTarefaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTarefaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only provides layout parameters,
    // and the view is added manually below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_tarefa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTarefaBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPct == null) {
        break missingId;
      }

      id = R.id.tvProgresso;
      TextView tvProgresso = ViewBindings.findChildViewById(rootView, id);
      if (tvProgresso == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Unlike the other views, the root is cast rather than looked up. A root that is not a
      // CardView therefore throws ClassCastException instead of the missing-view exception.
      return new ItemTarefaBinding((CardView) rootView, progressBar, tvCodigo, tvPct, tvProgresso,
          tvStatus, tvTitulo);
    }
    // id still holds the ID of the failed lookup, since it is set before each search. A missing
    // tvPct, for instance, leaves id equal to R.id.tvPct, so the message carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
