/*
 * Lists products from a feed as cards in a RecyclerView, inflated from mobile_item, and opens a
 * product's link when its card is tapped. Every list entry is cast to ShoppingFeedEntity. Binding
 * writes the name, an optional description, the MRP with a line through it and the price, both
 * formatted by the price string resource. The image is loaded by Glide, with the launcher icon in
 * its place for an empty image string. A tap tries one named browser package first and, when that
 * package has no matching activity, sends the link to any app that handles ACTION_VIEW.
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.lanrinor.HindiComputerCourse.R;
import in.lanrinor.HindiComputerCourse.ShoppingFeedEntity;

import java.util.ArrayList;

public class MobileAdapter extends RecyclerView.Adapter<MobileAdapter.ViewHolder> {
    private Context context;
    /**
     * This is package-private and replaced by the constructor's argument, so the adapter reads the
     * caller's list as it stands.
     */
    ArrayList<Object> items = new ArrayList<Object>();

    public MobileAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ShoppingFeedEntity shoppingFeedEntity = (ShoppingFeedEntity) items.get(position);
        // Both values are turned into strings first, so the price format gets text whatever the
        // getters' types are.
        String mrp = String.valueOf(shoppingFeedEntity.getMrp());
        String price = String.valueOf(shoppingFeedEntity.getPrice());
        holder.product_name.setText(shoppingFeedEntity.getName());
        // An empty description hides a recycled card's view again; getDescription must not return null.
        if(!shoppingFeedEntity.getDescription().isEmpty())
        {
            holder.product_description.setVisibility(View.VISIBLE);
            holder.product_description.setText(shoppingFeedEntity.getDescription());
        }
        else
            holder.product_description.setVisibility(View.GONE);
        // The MRP and the price go through the same resource; for example, 999 and 749 are both
        // formatted alike, and only the MRP line is then struck through.
        holder.product_mrp.setText(context.getResources().getString(R.string.price,mrp));
        // The strike-through flag is added to the existing paint flags, keeping the others. Each
        // bind adds it again, so a recycled card still has it.
        holder.product_mrp.setPaintFlags(holder.product_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.product_price.setText(context.getResources().getString(R.string.price,price));
        String Image = shoppingFeedEntity.getImage();
        // getImage must not return null. An empty string falls back to the launcher icon.
        if(Image.isEmpty())
            Glide.with(context).load(R.mipmap.ic_launcher).into(holder.product_image);
        else
            Glide.with(context).load(Image).into(holder.product_image);
        holder.product_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when the card is tapped, from the entity captured at bind time.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shoppingFeedEntity.getLink()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // With a package set, startActivity throws ActivityNotFoundException when that
                    // app isn't installed, and that exception leads to the fallback below.
                    intent.setPackage("com.android.chrome");
                    context.startActivity(intent);
                    // SUCCESSFUL
                } catch (ActivityNotFoundException e) {
                    //the User doesn't have Chrome
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(shoppingFeedEntity.getLink()));
                    // The second intent has no package, so the system picks any app that can view
                    // the link.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            }
        });
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The view is inflated without being attached, because RecyclerView attaches the rows
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mobile_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView product_name;
        private CardView product_card;
        private TextView product_mrp;
        private TextView product_price;
        private ImageView product_image;
        private TextView product_description;

        public ViewHolder(View itemView) {
            super(itemView);

            product_name = itemView.findViewById(R.id.product_name);
            product_image = itemView.findViewById(R.id.product_image_view);
            product_card = itemView.findViewById(R.id.productCard);
            product_description = itemView.findViewById(R.id.product_description);
            product_mrp = itemView.findViewById(R.id.product_mrp);
            product_price = itemView.findViewById(R.id.product_price);
        }
    }
}
