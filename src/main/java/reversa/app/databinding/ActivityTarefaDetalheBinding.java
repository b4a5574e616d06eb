/*
 * Holds typed references to the views of the activity_tarefa_detalhe layout: a LinearLayout root
 * with a FloatingActionButton, a RecyclerView, a SwipeRefreshLayout, a MaterialToolbar and a
 * TextView. inflate creates the layout and hands its root to bind, which finds the five children
 * by id and builds the binding only when all exist, throwing for the first one that is missing.
 * The fields expose the views directly, so any listener, adapter or text is set by the caller
 * through them.
 */
package reversa.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import reversa.app.R;

public final class ActivityTarefaDetalheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdicionar;

  @NonNull
  public final RecyclerView rvProdutos;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvStats;

  /**
   * Private; bind calls it only after every lookup succeeded.
   */
  private ActivityTarefaDetalheBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabAdicionar, @NonNull RecyclerView rvProdutos,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvStats) {
    this.rootView = rootView;
    this.fabAdicionar = fabAdicionar;
    this.rvProdutos = rvProdutos;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvStats = tvStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarefaDetalheBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no layout params from a container to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarefaDetalheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because inflating with true would return the parent
    // instead of the root that bind expects.
    View root = inflater.inflate(R.layout.activity_tarefa_detalhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTarefaDetalheBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fabAdicionar;
      FloatingActionButton fabAdicionar = ViewBindings.findChildViewById(rootView, id);
      if (fabAdicionar == null) {
        break missingId;
      }

      id = R.id.rvProdutos;
      RecyclerView rvProdutos = ViewBindings.findChildViewById(rootView, id);
      if (rvProdutos == null) {
        break missingId;
      }

      // swipeRefresh and toolbar use the same id constants as other layouts; the lookup is
      // confined to rootView, so they resolve to this layout's views.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      return new ActivityTarefaDetalheBinding((LinearLayout) rootView, fabAdicionar, rvProdutos,
          swipeRefresh, toolbar, tvStats);
    }
    // Example: if tvStats is the only missing view, the first four lookups pass and the message
    // names R.id.tvStats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
