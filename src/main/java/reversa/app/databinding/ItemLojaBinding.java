/*
 * Holds typed references to the views of the item_loja layout: a CardView root with two TextViews,
 * tvIcone and tvSigla. inflate creates the layout and hands its root to bind, which requires both
 * TextViews by id and throws an exception naming the first one absent.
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

public final class ItemLojaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvIcone;

  @NonNull
  public final TextView tvSigla;

  private ItemLojaBinding(@NonNull CardView rootView, @NonNull TextView tvIcone,
      @NonNull TextView tvSigla) {
    this.rootView = rootView;
    this.tvIcone = tvIcone;
    this.tvSigla = tvSigla;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLojaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLojaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the item root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_loja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLojaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvIcone;
      TextView tvIcone = ViewBindings.findChildViewById(rootView, id);
      if (tvIcone == null) {
        break missingId;
      }

      id = R.id.tvSigla;
      TextView tvSigla = ViewBindings.findChildViewById(rootView, id);
      if (tvSigla == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the root given to bind to be a CardView.
      return new ItemLojaBinding((CardView) rootView, tvIcone, tvSigla);
    }
    // Example: if only tvSigla is missing, tvIcone passes, id is R.id.tvSigla and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
