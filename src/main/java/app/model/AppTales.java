/*
 * Immutable list item holding an id, four int values (title, preDrawableId, aboutId, appNameId), a
 * ContentType and a RegionFilter. DIFF_CALLBACK lets a RecyclerView adapter compute list changes.
 * equals and hashCode cover all seven fields, so two items can pass DIFF_CALLBACK's content check
 * and still be unequal under equals.
 */
package app.model;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final  class AppTales {


    public final int id;
    public final int title;
    public final int preDrawableId;
    public final int aboutId;
    public final int appNameId;
    public final  ContentType typeApp;
    public final RegionFilter lType;

    public AppTales(int id,
                 int title,
                 int preDrawableId,
                 int aboutId,
                 int appNameId,
                 ContentType typeApp,
                 RegionFilter lType) {

         this.id = id;
         this.title = title;
         this.preDrawableId = preDrawableId;
         this.aboutId = aboutId;
         this.appNameId = appNameId;
         this.typeApp = typeApp;
         this.lType = lType;

    }

    /**
     * areItemsTheSame matches on id alone. areContentsTheSame also compares title and
     * preDrawableId, so a change in aboutId, appNameId, typeApp or lType still passes it.
     */
    public static final DiffUtil.ItemCallback<AppTales> DIFF_CALLBACK = new DiffUtil.ItemCallback<AppTales>() {
        @Override
        public boolean areContentsTheSame(AppTales oldItem, AppTales newItem) {
            // The id test is repeated here even though areItemsTheSame already matched on id.
            return oldItem.id == newItem.id &&
                    oldItem.title == newItem.title &&
                    oldItem.preDrawableId == newItem.preDrawableId;
        }

        @Override
        public boolean areItemsTheSame(AppTales oldItem, AppTales newItem) {
            return oldItem.id == newItem.id;
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this ==  o) return true;
        if (!(o instanceof AppTales)) return false;
        AppTales that = (AppTales) o;
        // Intrinsics.areEqual is null-safe, so two items that both have a null typeApp or lType
        // compare equal on that field.
        return id == that.id &&
                title == that.title &&
                preDrawableId == that.preDrawableId &&
                aboutId == that.aboutId &&
                appNameId == that.appNameId &&
                Intrinsics.areEqual(typeApp, that.typeApp) &&
                Intrinsics.areEqual(lType, that.lType);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, using multiplier 31. A null enum adds 0,
        // so equal items always hash equally, and the int arithmetic wraps on overflow.
        int result = id;
        result = 31 * result + title;
        result = 31 * result + preDrawableId;
        result = 31 * result + aboutId;
        result = 31 * result + appNameId;
        result = 31 * result + (typeApp != null ? typeApp.hashCode() : 0);
        result = 31 * result + (lType != null ? lType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppTales(id=" + id + ", title=" +
                title + ", preDrawableId=" + preDrawableId +
                ", aboutId=" + aboutId + ", appNameId=" + appNameId +
                ", typeApp=" + typeApp + ", lType=" + lType + ")";
    }

}
