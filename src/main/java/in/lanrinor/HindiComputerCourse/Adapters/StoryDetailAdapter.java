/*
 * Renders the blocks of an article's detail page as a RecyclerView list. Each block is an
 * ArticleDetailEntity with an optional heading, text and image. getItemViewType returns
 * ITEM_VIEW_TYPE for every position, and onCreateViewHolder inflates article_item_card whatever
 * the viewType, so every row is bound as a story block. For each of the three parts, binding shows
 * the view when the value is non-empty and hides it with GONE otherwise, so a recycled row never
 * keeps a part from an earlier block.
 */
package in.lanrinor.HindiComputerCourse.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.lanrinor.HindiComputerCourse.Models.ArticleDetailEntity;
import in.lanrinor.HindiComputerCourse.R;

import java.util.ArrayList;
import java.util.List;

public class StoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_VIEW_TYPE = 1;
    private static final int ITEM_VIEW_TYPE = 0;
    private Context context;
    private List<Object> StoryDetail = new ArrayList<>();

    public StoryDetailAdapter(Context context, List<Object> storyDetail) {
        this.context = context;
        // The caller's list is stored as it is, so it must hold only ArticleDetailEntity objects
        // for the cast in onBindViewHolder.
        this.StoryDetail=storyDetail;
    }
    
    @Override
    public int getItemCount() {
        return StoryDetail.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType=getItemViewType(position);

        // With ITEM_VIEW_TYPE returned for every position, this condition holds for every row.
        if (itemViewType != AD_VIEW_TYPE){

            StoryDetailAdapter.StoryItemViewHolder storyItemHolder = (StoryDetailAdapter.StoryItemViewHolder) holder;
            ArticleDetailEntity storyItems = (ArticleDetailEntity) StoryDetail.get(position);
            // TextUtils.isEmpty treats null and "" alike, so a block that lacks any part hides
            // that view.
            if (TextUtils.isEmpty(storyItems.getHeading())){
                storyItemHolder.itemHeadline.setVisibility(View.GONE);
            }
            else{
                storyItemHolder.itemHeadline.setVisibility(View.VISIBLE);
                storyItemHolder.itemHeadline.setText(storyItems.getHeading());
            }

            if (TextUtils.isEmpty(storyItems.getText())){
                storyItemHolder.itemText.setVisibility(View.GONE);
            }
            else{
                storyItemHolder.itemText.setVisibility(View.VISIBLE);
                storyItemHolder.itemText.setText(storyItems.getText());
            }

            if (TextUtils.isEmpty(storyItems.getImage())){
                storyItemHolder.itemImage.setVisibility(View.GONE);
            }
            else{
                storyItemHolder.itemImage.setVisibility(View.VISIBLE);
                // For example, a block with a null heading, empty text and an image URL shows only
                // the image view, with the placeholder until Glide finishes.
                Glide.with(context).load(storyItems.getImage()).placeholder(R.mipmap.placeholder).into(storyItemHolder.itemImage);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.article_item_card, parent, false);
        return new StoryDetailAdapter.StoryItemViewHolder(v);

    }

    public class StoryItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemHeadline , itemText;
        private ImageView itemImage;

        StoryItemViewHolder(View view) {
            super(view);
            itemHeadline = view.findViewById(R.id.storyItemHeadline);
            itemImage = view.findViewById(R.id.storyItemImage);
            itemText = view.findViewById(R.id.storyItemText);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Using one type for all positions lets RecyclerView reuse any row for any block.
        return ITEM_VIEW_TYPE;
    }
}
