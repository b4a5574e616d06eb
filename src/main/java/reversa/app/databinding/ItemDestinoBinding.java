/*
 * Holds typed references to the views of the item_destino layout, whose root is a CardView holding
 * a plain View and three TextViews. inflate creates the layout and passes its root to bind. bind
 * reuses the root itself as cardRoot, then looks up the other four children by id and throws for
 * the first missing one. A caller with a container can pass it to inflate so that the root's
 * layout params come from that container.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import reversa.app.R;

public final class ItemDestinoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind casts the root rather than looking it up, so this field can
   * never trigger the missing-view error.
   */
  @NonNull
  public final CardView cardRoot;

  /**
   * Typed as View, so only View methods such as background or visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View dotStatus;

  @NonNull
  public final TextView tvLoja;

  @NonNull
  public final TextView tvQtd;

  @NonNull
  public final TextView tvStatus;

  private ItemDestinoBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull View dotStatus, @NonNull TextView tvLoja, @NonNull TextView tvQtd,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.dotStatus = dotStatus;
    this.tvLoja = tvLoja;
    this.tvQtd = tvQtd;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_destino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup; throws ClassCastException if the root is not a CardView, before id
      // is ever assigned.
      CardView cardRoot = (CardView) rootView;

      id = R.id.dotStatus;
      View dotStatus = ViewBindings.findChildViewById(rootView, id);
      if (dotStatus == null) {
        break missingId;
      }

      id = R.id.tvLoja;
      TextView tvLoja = ViewBindings.findChildViewById(rootView, id);
      if (tvLoja == null) {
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

      return new ItemDestinoBinding((CardView) rootView, cardRoot, dotStatus, tvLoja, tvQtd,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
