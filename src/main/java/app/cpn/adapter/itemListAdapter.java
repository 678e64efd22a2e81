/*
 * RecyclerView adapter that shows one row per Mountain, with its name, extra info and a fixed
 * check image, and opens MoreAct for a tapped row. The list must be set through setListMountain
 * before the RecyclerView asks for its size. The context given to the constructor is used both for
 * Glide and to start the detail activity.
 */
package app.cpn.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cpn.R;
import app.cpn.models.Mountain;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class itemListAdapter extends RecyclerView.Adapter<itemListAdapter.ListViewHolder>{
  private final Context context;

  public itemListAdapter(Context context) {
    this.context = context;
  }

  private ArrayList<Mountain> listMountain;

  public ArrayList<Mountain> getListMountain() {
    return listMountain;
  }

  public void setListMountain(ArrayList<Mountain> listMountain) {
    // Stores the caller's list reference without copying it and does not notify the RecyclerView
    // of any change.
    this.listMountain = listMountain;
  }

  public static class ListViewHolder extends RecyclerView.ViewHolder{
    TextView tvName, more_info;
    ImageView imgList;
    RelativeLayout relativeLayout;

    public ListViewHolder(View itemView) {
      super(itemView);
      tvName = itemView.findViewById(R.id.tv_name_list);
      more_info = itemView.findViewById(R.id.more_info);
      imgList = itemView.findViewById(R.id.img_list);
      relativeLayout = itemView.findViewById(R.id.relative_layout);
    }
  }

  @NonNull
  @Override
  public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list, parent, false);
    return new ListViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ListViewHolder holder, int position) {
    holder.tvName.setText(getListMountain().get(position).getName());
    holder.more_info.setText(getListMountain().get(position).getMoreInfo());
    // Every row gets the same drawable; only the two texts vary by position.
    Glide.with(context)
            .load(R.drawable.check)
            .into(holder.imgList);

    // The listener captures the position from binding time, so a row reused for another position
    // gets a new listener on its next bind.
    holder.relativeLayout.setOnClickListener(v -> {
      Intent more = new Intent(context, MoreAct.class);
      more.putExtra(MoreAct.EXTRA_MOUNTAIN, listMountain.get(position));
      context.startActivity(more);
    });
  }

  @Override
  public int getItemCount() {
    // Throws if setListMountain was never called, since listMountain is still null then.
    return getListMountain().size();
  }
}
