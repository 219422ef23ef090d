/*
 * RecyclerView adapter that shows each MoreHolder entry as a title and a logo loaded with Picasso.
 * The owning CloseActivity supplies both the Context and the click listener, so a tap on a logo
 * sends that entry's URL back to the activity. The list is held by reference and is not copied.
 */
package museum.recoveryphotos.moreapps;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import museum.recoveryphotos.Extra.CloseActivity;
import museum.recoveryphotos.R;

public class CloseLastDialogue extends RecyclerView.Adapter<CloseLastDialogue.MyViewHolder> {
    private ArrayList<MoreHolder> list;
    Context context;
    SCItemClickListener scItemClickListener;

    /**
     * CloseActivity must implement SCItemClickListener for this assignment to compile; later
     * changes to items reach the screen only after the adapter is notified.
     */
    public CloseLastDialogue(CloseActivity closeActivity, ArrayList<MoreHolder> items) {
        this.context = closeActivity;
        this.scItemClickListener = closeActivity;
        this.list = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvname;
        ImageView ivimg;
        LinearLayout llmain;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivimg = itemView.findViewById(R.id.ivimg);
            tvname = itemView.findViewById(R.id.tvname);
            llmain = itemView.findViewById(R.id.llmain);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.close_dialouge_applist, parent, false);
        return new MyViewHolder(view);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // get element from your dataset at this position
        // replace the contents of the view with that element
        holder.tvname.setText(list.get(position).getTitle());
        // Selecting the title lets a TextView set to marquee ellipsizing scroll long names;
        // otherwise it has no visible effect.
        holder.tvname.setSelected(true);


        // Shows the launcher icon until the logo from getLogo_img() has loaded.
        Picasso.with(context).load(list.get(position).getLogo_img())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.ivimg);

        holder.ivimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the logo image is clickable, not the whole row.
                scItemClickListener.onSCItemClick(list.get(position).getUrl());

            }
        });

        // Runs on every bind, so rows that are recycled while scrolling slide in again.
        holder.llmain.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_left));

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }


}
