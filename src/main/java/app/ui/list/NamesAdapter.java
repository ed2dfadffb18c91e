/*
 * Shows the list of names with their Arabic form, number, meaning and description, and marks the
 * row that matches the current recitation position. Each bind fills a recycled holder from items,
 * resets its expansion and background, and attaches a PlayToggleClickListener that holds this
 * adapter and the holder. playbackSecond is the shared state. While it is negative no row is
 * marked; otherwise getRecitedNameNumber turns it into a name number, which onBindViewHolder
 * compares with each item's id. Each holder swaps its own expand/collapse icon from the
 * ExpandableLayout callbacks.
 */
package app.ui.list;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.location.AppSettings;
import app.model.Note;

public class NamesAdapter extends RecyclerView.Adapter<NamesAdapter.NamesViewHolder> {

    public MediaPlayer mediaPlayer;
    /**
     * A value of -1 means there is no recitation position. A row is marked only while this is 0 or
     * more, so setting it below 0 clears the mark on the next bind.
     */
    public int playbackSecond = -1;
    /**
     * Backing list; getItemCount reports its size, and bind positions index into it directly.
     */
    public List<Note> items;
    public Activity activity;

    public NamesAdapter(Activity activity, List<Note> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Runs for every row that comes into view and after change notifications, so every view
     * property that varies per item is set again here.
     */
    @Override
    public void onBindViewHolder(NamesViewHolder namesViewHolder, int i) {
        // An index past the end of items raises IndexOutOfBoundsException, which is caught, so the
        // bind stops partway through.
        try {
            namesViewHolder.item = this.items.get(i);
            namesViewHolder.arabicNameView.setText(namesViewHolder.item.arabicName);
            namesViewHolder.numberView.setText(String.valueOf(namesViewHolder.item.id));
            namesViewHolder.nameView.setText(namesViewHolder.item.name);
            namesViewHolder.shortDescView.setText(namesViewHolder.item.meaning);
            namesViewHolder.longDescView.setText(namesViewHolder.item.description);
            // The long description takes the short description's typeface, so both text blocks
            // match whatever face the layout gives the short one.
            namesViewHolder.longDescView.setTypeface(namesViewHolder.shortDescView.getTypeface());
            // The Arabic font resource is read from AppSettings on every bind, so a changed font
            // setting appears as rows rebind.
            namesViewHolder.arabicNameView.setTypeface(ResourcesCompat.getFont(namesViewHolder.arabicNameView.getContext(), AppSettings.getArabicFont()));
            // Holders are recycled, so a row that was expanded for an earlier item is closed here;
            // without this, a new item could appear already open.
            namesViewHolder.expandableLayout.collapse();
            namesViewHolder.itemView.setOnClickListener(new PlayToggleClickListener(this, namesViewHolder));
            // Both checks are needed because getRecitedNameNumber returns 99 for a negative
            // second; without the >= 0 test, item 99 would be marked while nothing plays. Example:
            // playbackSecond 10 gives 4, so the item with id 4 gets markedColor.
            if (this.playbackSecond >= 0 && getRecitedNameNumber() == namesViewHolder.item.id) {
                namesViewHolder.itemView.setBackgroundColor(this.activity.getResources().getColor(R.color.markedColor));
            } else {
                // The white branch resets a marked background that a recycled row may still carry.
                namesViewHolder.itemView.setBackgroundColor(this.activity.getResources().getColor(R.color.White));
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public NamesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        return new NamesViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.recyclerview_item_names99, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds one row's views and bound item. As the expansion listener of its own layout, it keeps
     * the arrow icon in step with the layout's state.
     */
    public static class NamesViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {
        public TextView arabicNameView;
        public TextView nameView;
        public TextView longDescView;
        public ImageView expandIcon;
        public final ExpandableLayout expandableLayout;
        /**
         * The item last bound to this row; it is null until the first bind succeeds.
         */
        public Note item;
        public TextView numberView;
        public TextView shortDescView;

        public NamesViewHolder(View view) {
            super(view);
            arabicNameView = view.findViewById(R.id.tvArabicName99);
            numberView = view.findViewById(R.id.tvNumberName99);
            nameView = view.findViewById(R.id.tvName99);
            shortDescView = view.findViewById(R.id.tvShortDescName99);
            longDescView = view.findViewById(R.id.tvLongDescName99);
            expandIcon = view.findViewById(R.id.ivCollapseAndExpand);
            this.expandableLayout = view.findViewById(R.id.expandLRVI);
            // OvershootInterpolator makes the expand animation run past its end size before it
            // settles.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Only the two resting states change the icon. Intermediate states reported during the
            // animation return early, so the icon changes once per toggle.
            if (state != ExpandableLayout.State.COLLAPSED) {
                if (state != ExpandableLayout.State.EXPANDED) {
                    return;
                }
                this.expandIcon.setImageResource(R.drawable.collapse_24);
                return;
            }
            this.expandIcon.setImageResource(R.drawable.expand_24);
        }
    }

    // Maps the playback second to the 1-based number of the name being recited then.
    public int getRecitedNameNumber() {
        // Each name occupies a span of 3, 4 or 5 consecutive seconds. The spans run without gaps
        // from second 0 to second 335, so the result rises by one per span, from 1 to 98. Example:
        // seconds 0, 1 and 2 give 1, and second 3 gives 2.
        switch (this.playbackSecond) {
            case 0:
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
            case 5:
                return 2;
            case 6:
            case 7:
            case 8:
                return 3;
            // This is the first four-second span: seconds 9 through 12 all give 4, so a bind at
            // second 12 still marks name 4, and second 13 moves on to 5.
            case 9:
            case 10:
            case 11:
            case 12:
                return 4;
            case 13:
            case 14:
            case 15:
                return 5;
            case 16:
            case 17:
            case 18:
                return 6;
            case 19:
            case 20:
            case 21:
                return 7;
            // Seconds 22 through 25 give 8. Span widths vary from name to name, so a name's
            // boundary cannot be computed from a fixed width and is listed case by case.
            case 22:
            case 23:
            case 24:
            case 25:
                return 8;
            case 26:
            case 27:
            case 28:
                return 9;
            case 29:
            case 30:
            case 31:
            case 32:
                return 10;
            case 33:
            case 34:
            case 35:
                return 11;
            case 36:
            case 37:
            case 38:
            case 39:
                return 12;
            case 40:
            case 41:
            case 42:
                return 13;
            case 43:
            case 44:
            case 45:
                return 14;
            case 46:
            case 47:
            case 48:
                return 15;
            case 49:
            case 50:
            case 51:
            case 52:
                return 16;
            case 53:
            case 54:
            case 55:
                return 17;
            case 56:
            case 57:
            case 58:
                return 18;
            case 59:
            case 60:
            case 61:
                return 19;
            case 62:
            case 63:
            case 64:
            case 65:
                return 20;
            case 66:
            case 67:
            case 68:
                return 21;
            case 69:
            case 70:
            case 71:
            case 72:
                return 22;
            case 73:
            case 74:
            case 75:
                return 23;
            case 76:
            case 77:
            case 78:
            case 79:
                return 24;
            case 80:
            case 81:
            case 82:
            case 83:
                return 25;
            case 84:
            case 85:
            case 86:
                return 26;
            case 87:
            case 88:
            case 89:
                return 27;
            case 90:
            case 91:
            case 92:
            case 93:
                return 28;
            case 94:
            case 95:
            case 96:
                return 29;
            case 97:
            case 98:
            case 99:
                return 30;
            // Seconds 100 to 103 give 31 and 104 to 107 give 32: two four-second spans back to
            // back.
            case 100:
            case 101:
            case 102:
            case 103:
                return 31;
            case 104:
            case 105:
            case 106:
            case 107:
                return 32;
            case 108:
            case 109:
            case 110:
                return 33;
            case 111:
            case 112:
            case 113:
                return 34;
            case 114:
            case 115:
            case 116:
                return 35;
            // Seconds 117 through 121 form the first five-second span, and all of them give 36.
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
                return 36;
            case 122:
            case 123:
            case 124:
                return 37;
            case 125:
            case 126:
            case 127:
                return 38;
            case 128:
            case 129:
            case 130:
                return 39;
            case 131:
            case 132:
            case 133:
            case 134:
                return 40;
            case 135:
            case 136:
            case 137:
            case 138:
                return 41;
            case 139:
            case 140:
            case 141:
                return 42;
            case 142:
            case 143:
            case 144:
                return 43;
            case 145:
            case 146:
            case 147:
            case 148:
                return 44;
            case 149:
            case 150:
            case 151:
                return 45;
            case 152:
            case 153:
            case 154:
            case 155:
                return 46;
            case 156:
            case 157:
            case 158:
                return 47;
            case 159:
            case 160:
            case 161:
            case 162:
                return 48;
            case 163:
            case 164:
            case 165:
                return 49;
            case 166:
            case 167:
            case 168:
                return 50;
            case 169:
            case 170:
            case 171:
                return 51;
            case 172:
            case 173:
            case 174:
            case 175:
                return 52;
            case 176:
            case 177:
            case 178:
                return 53;
            case 179:
            case 180:
            case 181:
                return 54;
            case 182:
            case 183:
            case 184:
                return 55;
            // Another five-second span: seconds 185 to 189 give 56.
            case 185:
            case 186:
            case 187:
            case 188:
            case 189:
                return 56;
            case 190:
            case 191:
            case 192:
                return 57;
            case 193:
            case 194:
            case 195:
                return 58;
            case 196:
            case 197:
            case 198:
                return 59;
            case 199:
            case 200:
            case 201:
            case 202:
                return 60;
            case 203:
            case 204:
            case 205:
            case 206:
                return 61;
            case 207:
            case 208:
            case 209:
                return 62;
            case 210:
            case 211:
            case 212:
                return 63;
            // Seconds 213 to 216 give 64, and the next four, 217 to 220, give 65.
            case 213:
            case 214:
            case 215:
            case 216:
                return 64;
            case 217:
            case 218:
            case 219:
            case 220:
                return 65;
            case 221:
            case 222:
            case 223:
                return 66;
            case 224:
            case 225:
            case 226:
                return 67;
            case 227:
            case 228:
            case 229:
            case 230:
                return 68;
            case 231:
            case 232:
            case 233:
            case 234:
                return 69;
            case 235:
            case 236:
            case 237:
            case 238:
                return 70;
            case 239:
            case 240:
            case 241:
                return 71;
            // Five-second span: seconds 242 to 246 give 72.
            case 242:
            case 243:
            case 244:
            case 245:
            case 246:
                return 72;
            case 247:
            case 248:
            case 249:
                return 73;
            case 250:
            case 251:
            case 252:
                return 74;
            case 253:
            case 254:
            case 255:
            case 256:
                return 75;
            case 257:
            case 258:
            case 259:
                return 76;
            case 260:
            case 261:
            case 262:
                return 77;
            case 263:
            case 264:
            case 265:
                return 78;
            case 266:
            case 267:
            case 268:
            case 269:
                return 79;
            case 270:
            case 271:
            case 272:
            case 273:
                return 80;
            case 274:
            case 275:
            case 276:
            case 277:
                return 81;
            case 278:
            case 279:
            case 280:
                return 82;
            case 281:
            case 282:
            case 283:
            case 284:
                return 83;
            // Five-second span: seconds 285 to 289 give 84.
            case 285:
            case 286:
            case 287:
            case 288:
            case 289:
                return 84;
            case 290:
            case 291:
            case 292:
                return 85;
            case 293:
            case 294:
            case 295:
                return 86;
            case 296:
            case 297:
            case 298:
                return 87;
            case 299:
            case 300:
            case 301:
            case 302:
                return 88;
            case 303:
            case 304:
            case 305:
                return 89;
            case 306:
            case 307:
            case 308:
                return 90;
            case 309:
            case 310:
            case 311:
                return 91;
            case 312:
            case 313:
            case 314:
            case 315:
                return 92;
            case 316:
            case 317:
            case 318:
            case 319:
                return 93;
            case 320:
            case 321:
            case 322:
                return 94;
            case 323:
            case 324:
            case 325:
                return 95;
            case 326:
            case 327:
            case 328:
            case 329:
                return 96;
            case 330:
            case 331:
            case 332:
                return 97;
            // Last listed span: seconds 333 to 335 give 98. From second 336 on, no case matches
            // and the method returns 99 below.
            case 333:
            case 334:
            case 335:
                return 98;
        }
        // This is reached for any second above 335 and also for negative values such as the
        // initial -1. That is why onBindViewHolder tests playbackSecond >= 0 before comparing.
        return 99;
    }
}
