/*
 * Wraps an inflated item_produto layout so its card root and seven descendant views can be read as
 * typed fields instead of repeated lookups. Callers either use an inflate method, which always
 * ends in bind, or pass an already inflated view straight to bind. Either way bind resolves every
 * view once and the private constructor only stores them. All fields are final, so a binding keeps
 * the views found at bind time.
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

public final class ItemProdutoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badgeConferido;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescricao;

  @NonNull
  public final TextView tvEan;

  @NonNull
  public final TextView tvMotivo;

  @NonNull
  public final TextView tvQtd;

  @NonNull
  public final TextView tvStatus;

  private ItemProdutoBinding(@NonNull CardView rootView, @NonNull TextView badgeConferido,
      @NonNull CardView cardRoot, @NonNull ProgressBar progressBar, @NonNull TextView tvDescricao,
      @NonNull TextView tvEan, @NonNull TextView tvMotivo, @NonNull TextView tvQtd,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.badgeConferido = badgeConferido;
    this.cardRoot = cardRoot;
    this.progressBar = progressBar;
    this.tvDescricao = tvDescricao;
    this.tvEan = tvEan;
    this.tvMotivo = tvMotivo;
    this.tvQtd = tvQtd;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProdutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProdutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent only
    // supplies layout parameters here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_produto, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProdutoBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the ID of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.badgeConferido;
      TextView badgeConferido = ViewBindings.findChildViewById(rootView, id);
      if (badgeConferido == null) {
        break missingId;
      }

      // cardRoot is not looked up: it is the root view itself, so cardRoot and getRoot() return
      // the same object. A root that is not a CardView fails here with a ClassCastException rather
      // than through the missing-ID path.
      CardView cardRoot = (CardView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescricao;
      TextView tvDescricao = ViewBindings.findChildViewById(rootView, id);
      if (tvDescricao == null) {
        break missingId;
      }

      id = R.id.tvEan;
      TextView tvEan = ViewBindings.findChildViewById(rootView, id);
      if (tvEan == null) {
        break missingId;
      }

      id = R.id.tvMotivo;
      TextView tvMotivo = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivo == null) {
        break missingId;
      }

      id = R.id.tvQtd;
      TextView tvQtd = ViewBindings.findChildViewById(rootView, id);
      if (tvQtd == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemProdutoBinding((CardView) rootView, badgeConferido, cardRoot, progressBar,
          tvDescricao, tvEan, tvMotivo, tvQtd, tvStatus);
    }
    // id still holds the ID whose lookup broke out of the block, because each step assigns id
    // before searching. For example, a missing tvEan leaves id equal to R.id.tvEan, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
