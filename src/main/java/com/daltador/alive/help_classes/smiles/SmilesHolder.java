/*
 * Holds the fixed catalogue of smiles and the lookups between their forms: typed text such as
 * ":-)", a mask such as "<s#001>", and an image or Unicode text. The single INSTANCE is built when
 * the class is first used. Its constructor fills Groups and then indexes them by mask and by each
 * text. getMaskBySmile turns typed text into masks, and the other getters turn masks back into
 * text, Unicode or images. Images are cached per mask and pixel size behind soft references, so
 * the garbage collector may drop them; they are rebuilt on the next request.
 */
package com.daltador.alive.help_classes.smiles;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageSpanCentered;
import com.daltador.alive.help_classes.ContextHelper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmilesHolder {

    /**
     * Created when the class is initialized; the other classes here reach the catalogue only
     * through it.
     */
    public static SmilesHolder INSTANCE = new SmilesHolder();

    /**
     * Fallback group with an empty mask. It is never added to Groups, so it is in neither index
     * nor the smiles pattern. It is reached only when passed as a default, as
     * SmileSpanCreator.create does.
     */
    public final SmileGroup UnknownSmileGroup;
    /**
     * Keeps the order of initGroups; the smiles pattern and both indexes are built from it.
     */
    public final List<SmileGroup> Groups = new ArrayList<>();

    /**
     * Image cache keyed by mask, then by pixel size, holding a soft reference to the Drawable;
     * getDrawableResource fills it on demand.
     */
    public Map<String, Map<Integer, SoftReference<Drawable>>> SmilesDrawable = new HashMap<>();

    /**
     * Mask to group, e.g. "<s#004>" to the laugh group.
     */
    private final Map<String, SmileGroup> _linkByMask = new HashMap<>();
    /**
     * Each exact, case-sensitive smile text to its group; if a text appeared in two groups, the
     * later put would replace the earlier.
     */
    private final Map<String, SmileGroup> _linkBySmile = new HashMap<>();

    private SmilesHolder() {
        // Field initializers have already run, so Groups and both maps exist when initGroups fills
        // them.
        UnknownSmileGroup = new SmileGroup("", R.drawable.ic_smiley_unknown, "ic_smiley_unknown", -1, "[unknown]");
        initGroups();
    }

    /**
     * The smiles pattern tries longer texts first, whatever their place here. The first smile of
     * each group is its canonical text in getSmileByMask.
     */
    private void initGroups() {
        Groups.add(new SmileGroup("<s#001>", R.drawable.ic_smiley_smile, "ic_smiley_smile", 0x1f603, "(happy)", "(smile)", ":)", ":-)"));
        Groups.add(new SmileGroup("<s#002>", R.drawable.ic_smiley_grin, "ic_smiley_grin", 0x1f600, "(grin)", ":D", ":-D"));
        Groups.add(new SmileGroup("<s#003>", R.drawable.ic_smiley_wink, "ic_smiley_wink", 0x1f609, "(wink)", ";)", ";-)"));
        Groups.add(new SmileGroup("<s#004>", R.drawable.ic_smiley_laugh, "ic_smiley_laugh", 0x1f606, "(lol)", "(laugh)", ":))"));
        // Masks need not be in numeric order: "<s#006>" comes before "<s#005>". Lookups go through
        // the maps, so only the order of Groups follows this listing.
        Groups.add(new SmileGroup("<s#006>", R.drawable.ic_smiley_straight_face, "ic_smiley_straight_face", 0x1f615, "(confused)", "(unsure)", ":-/", ": /"));
        Groups.add(new SmileGroup("<s#005>", R.drawable.ic_smiley_hold_laughter, "ic_smiley_hold_laughter", 0x1f604, "(chuckle)", "(giggle)", ";))"));
        Groups.add(new SmileGroup("<s#007>", R.drawable.ic_smiley_sad, "ic_smiley_sad", 0x1f62d, "(sad)", ":(", ":-("));
        Groups.add(new SmileGroup("<s#008>", R.drawable.ic_smiley_angry, "ic_smiley_angry", 0x1f621, "(angry)", "X("));
        Groups.add(new SmileGroup("<s#009>", R.drawable.ic_smiley_shy, "ic_smiley_shy", 0x1f60a, "(shy)", ":\">"));
        Groups.add(new SmileGroup("<s#010>", R.drawable.ic_smiley_tongue_out, "ic_smiley_tongue_out", 0x1f61c, "(tongue)", ":P", ":-P", ":p", ":-p"));
        Groups.add(new SmileGroup("<s#011>", R.drawable.ic_smiley_clap, "ic_smiley_clap", 0x1f44f, "(clap)", "=D>"));
        Groups.add(new SmileGroup("<s#059>", R.drawable.ic_smiley_tears_of_laughter, "ic_smiley_tears_of_laughter", 0x1f602, "(funny tears)"));
        Groups.add(new SmileGroup("<s#070>", R.drawable.ic_smiley_nervous, "ic_smiley_nervous", 0x1f613, "(nervous)"));
        // ":S" here and ":s" in the worried group are separate keys, because both the pattern and
        // the maps are case-sensitive.
        Groups.add(new SmileGroup("<s#012>", R.drawable.ic_smiley_scared, "ic_smiley_scared", 0x1f630, "(scared)", ":=S", ":S"));
        Groups.add(new SmileGroup("<s#032>", R.drawable.ic_smiley_sobbing, "ic_smiley_sobbing", 0x1f623, "(sob)"));
        Groups.add(new SmileGroup("<s#014>", R.drawable.ic_smiley_cry, "ic_smiley_cry", 0x1f616, "(cry)", ";(", ";-(", ";_(", ";'("));
        Groups.add(new SmileGroup("<s#019>", R.drawable.ic_smiley_puzzled, "ic_smiley_puzzled", 0x2753, "(puzzled)", "(?)", "#-o"));
        Groups.add(new SmileGroup("<s#021>", R.drawable.ic_smiley_wave, "ic_smiley_wave", 0x1f44b, "(hi)", "(bye)", "(wave)", ":-h"));
        Groups.add(new SmileGroup("<s#022>", R.drawable.ic_smiley_hand_up, "ic_smiley_hand_up", 0x270b, "(me)"));
        Groups.add(new SmileGroup("<s#073>", R.drawable.ic_smiley_evil_grin, "ic_smiley_evil_grin", -1, "(evil grin)"));
        Groups.add(new SmileGroup("<s#084>", R.drawable.ic_smiley_blushing, "ic_smiley_blushing", 0x1f60a, "(blush)"));
        Groups.add(new SmileGroup("<s#025>", R.drawable.ic_smiley_hug, "ic_smiley_hug", -1, "(hug)", ">:D<"));
        // " :3 " includes its surrounding spaces, so the pattern finds it only between spaces, and
        // getMaskBySmile needs the spaced text.
        Groups.add(new SmileGroup("<s#028>", R.drawable.ic_smiley_puppy_eye_please, "ic_smiley_puppy_eye_please", 0x1f64f, "(please)", " :3 "));
        Groups.add(new SmileGroup("<s#013>", R.drawable.ic_smiley_shocked, "ic_smiley_shocked", 0x1f631, "(shocked)", ":O", "O_O"));
        Groups.add(new SmileGroup("<s#085>", R.drawable.ic_smiley_im_not_worthy, "ic_smiley_im_not_worthy", -1, "(not worthy)"));
        Groups.add(new SmileGroup("<s#068>", R.drawable.ic_smiley_nosebleed, "ic_smiley_nosebleed", -1, "(nose bleed)"));
        Groups.add(new SmileGroup("<s#026>", R.drawable.ic_smiley_love, "ic_smiley_love", 0x1f60d, "(love)", ":x"));
        Groups.add(new SmileGroup("<s#020>", R.drawable.ic_smiley_kiss, "ic_smiley_kiss", 0x1f618, "(kiss)", "(xo)", ":*"));
        Groups.add(new SmileGroup("<s#027>", R.drawable.ic_smiley_shades, "ic_smiley_shades", 0x1f60e, "(shades)", "(sunglasses)", "B-)"));
        Groups.add(new SmileGroup("<s#066>", R.drawable.ic_smiley_fear, "ic_smiley_fear", 0x1f621, "(terror)"));
        Groups.add(new SmileGroup("<s#079>", R.drawable.ic_smiley_umm, "ic_smiley_umm", -1, "(ummm)"));
        Groups.add(new SmileGroup("<s#060>", R.drawable.ic_smiley_think, "ic_smiley_think", -1, "(thinking)"));
        Groups.add(new SmileGroup("<s#077>", R.drawable.ic_smiley_evil_stare, "ic_smiley_evil_stare", -1, "(evil stare)"));
        Groups.add(new SmileGroup("<s#063>", R.drawable.ic_smiley_lecture, "ic_smiley_lecture", -1, "(no-no)"));
        Groups.add(new SmileGroup("<s#017>", R.drawable.ic_smiley_shake_head, "ic_smiley_shake_head", 0x1f612, "(wasntme)", "(wm)", "^#(^"));
        Groups.add(new SmileGroup("<s#018>", R.drawable.ic_smiley_judging, "ic_smiley_judging", 0x1f615, "(judging)", ":|", "o.O", "@_@"));
        Groups.add(new SmileGroup("<s#083>", R.drawable.ic_smiley_no_idea, "ic_smiley_no_idea", -1, "(no idea)"));
        Groups.add(new SmileGroup("<s#023>", R.drawable.ic_smiley_sleepy, "ic_smiley_sleepy", 0x1f611, "(snooze)", "|-)", "|=)"));
        Groups.add(new SmileGroup("<s#024>", R.drawable.ic_smiley_sleep, "ic_smiley_sleep", 0x1f634, "(zz)", "(sleep)"));
        Groups.add(new SmileGroup("<s#078>", R.drawable.ic_smiley_dizzy, "ic_smiley_dizzy", 0x1f635, "(dizzy)"));
        Groups.add(new SmileGroup("<s#081>", R.drawable.ic_smiley_mad, "ic_smiley_mad", 0x1f621, "(mad)"));
        Groups.add(new SmileGroup("<s#016>", R.drawable.ic_smiley_snort, "ic_smiley_snort", 0x1f624, "(snort)"));
        Groups.add(new SmileGroup("<s#074>", R.drawable.ic_smiley_shout, "ic_smiley_shout", -1, "(scold)"));
        Groups.add(new SmileGroup("<s#061>", R.drawable.ic_smiley_tantrum, "ic_smiley_tantrum", 0x1f62b, "(tantrum)"));
        Groups.add(new SmileGroup("<s#029>", R.drawable.ic_smiley_fight, "ic_smiley_fight", 0x1f620, "(fight)", ">:(", "X-("));
        Groups.add(new SmileGroup("<s#065>", R.drawable.ic_smiley_hit, "ic_smiley_hit", -1, "(get hit)"));
        Groups.add(new SmileGroup("<s#082>", R.drawable.ic_smiley_snub, "ic_smiley_snub", -1, "(snub)"));
        Groups.add(new SmileGroup("<s#064>", R.drawable.ic_smiley_nauseous, "ic_smiley_nauseous", -1, "(nauseous)"));
        Groups.add(new SmileGroup("<s#033>", R.drawable.ic_smiley_vomit, "ic_smiley_vomit", 0x1f637, "(puke)", ":&", ":-&"));
        Groups.add(new SmileGroup("<s#030>", R.drawable.ic_smiley_quiet, "ic_smiley_quiet", 0x1f636, "(quiet)", ":-$"));
        Groups.add(new SmileGroup("<s#031>", R.drawable.ic_smiley_whistling, "ic_smiley_whistling", 0x1f61a, "(whistle)", ":-\"", ":\""));
        Groups.add(new SmileGroup("<s#058>", R.drawable.ic_smiley_devil, "ic_smiley_devil", 0x1f608, "(devil)"));
        Groups.add(new SmileGroup("<s#069>", R.drawable.ic_smiley_sick, "ic_smiley_sick", 0x1f637, "(sick)"));
        Groups.add(new SmileGroup("<s#075>", R.drawable.ic_smiley_pick_nose, "ic_smiley_pick_nose", 0x1f443, "(pick nose)"));
        Groups.add(new SmileGroup("<s#015>", R.drawable.ic_smiley_worried, "ic_smiley_worried", 0x1f613, "(worried)", ":-s", ":s"));
        // Both cases are listed because matching is case-sensitive; "(YY)" in the next group is
        // longer, so the pattern tries it before "(Y)".
        Groups.add(new SmileGroup("<s#034>", R.drawable.ic_smiley_thumbs_up, "ic_smiley_thumbs_up", 0x1f44d, "(Y)", "(y)"));
        Groups.add(new SmileGroup("<s#036>", R.drawable.ic_smiley_2_thumbs_up, "ic_smiley_2_thumbs_up", -1, "(YY)", "(yy)"));
        Groups.add(new SmileGroup("<s#035>", R.drawable.ic_smiley_thumbs_down, "ic_smiley_thumbs_down", 0x1f44e, "(N)", "(n)"));
        Groups.add(new SmileGroup("<s#037>", R.drawable.ic_smiley_hand_shake, "ic_smiley_hand_shake", -1, "(handshake)"));
        Groups.add(new SmileGroup("<s#038>", R.drawable.ic_smiley_okay, "ic_smiley_okay", 0x1f44c, "(ok)"));
        Groups.add(new SmileGroup("<s#039>", R.drawable.ic_smiley_peace, "ic_smiley_peace", 0x270c, "(peace)", ">-"));
        Groups.add(new SmileGroup("<s#040>", R.drawable.ic_smiley_cross_fingers, "ic_smiley_cross_fingers", -1, "(cross)", "(yn)"));
        Groups.add(new SmileGroup("<s#041>", R.drawable.ic_smiley_pray, "ic_smiley_pray", 0x1f64f, "(pray)", "[-O<"));
        Groups.add(new SmileGroup("<s#042>", R.drawable.ic_smiley_hi_5, "ic_smiley_hi_5", 0x270b, "(hi5)"));
        Groups.add(new SmileGroup("<s#043>", R.drawable.ic_smiley_greet, "ic_smiley_greet", -1, "(greet)"));
        Groups.add(new SmileGroup("<s#046>", R.drawable.ic_smiley_pinky, "ic_smiley_pinky", -1, "(promise)", "(pinky)"));
        Groups.add(new SmileGroup("<s#045>", R.drawable.ic_smiley_pinky_swear, "ic_smiley_pinky_swear", -1, "(swear)"));
        Groups.add(new SmileGroup("<s#047>", R.drawable.ic_smiley_punch, "ic_smiley_punch", 0x1f44a, "(punch)"));
        Groups.add(new SmileGroup("<s#067>", R.drawable.ic_smiley_idea, "ic_smiley_idea", 0x261d, "(idea)"));
        Groups.add(new SmileGroup("<s#044>", R.drawable.ic_smiley_come, "ic_smiley_come", -1, "(come)"));
        Groups.add(new SmileGroup("<s#072>", R.drawable.ic_smiley_muscle, "ic_smiley_muscle", 0x1f4aa, "(strong)"));
        // " <3 " keeps its spaces, so "<3" written against other characters is not matched.
        Groups.add(new SmileGroup("<s#048>", R.drawable.ic_smiley_heart, "ic_smiley_heart", 0x2764, "(heart)", "(L)", " <3 "));
        Groups.add(new SmileGroup("<s#071>", R.drawable.ic_smiley_brokenheart, "ic_smiley_brokenheart", 0x1f494, "(heartbreak)"));
        Groups.add(new SmileGroup("<s#049>", R.drawable.ic_smiley_rose, "ic_smiley_rose", 0x1f339, "(rose)", "@};-", "@>-"));
        Groups.add(new SmileGroup("<s#050>", R.drawable.ic_smiley_lips, "ic_smiley_lips", 0x1f444, "(lips)"));
        Groups.add(new SmileGroup("<s#051>", R.drawable.ic_smiley_lipstick_mark, "ic_smiley_lipstick_mark", 0x1f48b, "(lipstickmark)"));
        Groups.add(new SmileGroup("<s#052>", R.drawable.ic_smiley_lipstick, "ic_smiley_lipstick", 0x1f484, "(lipstick)"));
        Groups.add(new SmileGroup("<s#062>", R.drawable.ic_smiley_cheers, "ic_smiley_cheers", 0x1f37b, "(cheers)"));
        Groups.add(new SmileGroup("<s#053>", R.drawable.ic_smiley_coffee, "ic_smiley_coffee", 0x1f375, "(coffee)", "(c)", "(C)", "~0)"));
        Groups.add(new SmileGroup("<s#054>", R.drawable.ic_smiley_party, "ic_smiley_party", 0x1f389, "(party)", "<:-P"));
        Groups.add(new SmileGroup("<s#055>", R.drawable.ic_smiley_cake, "ic_smiley_cake", 0x1f370, "(cake)"));
        Groups.add(new SmileGroup("<s#056>", R.drawable.ic_smiley_money, "ic_smiley_money", 0x1f4b0, "(money)", "($)", "($$)"));
        Groups.add(new SmileGroup("<s#057>", R.drawable.ic_smiley_gift, "ic_smiley_gift", 0x1f381, "(gift)"));
        Groups.add(new SmileGroup("<s#076>", R.drawable.ic_smiley_night, "ic_smiley_night", 0x1F303, "(night)"));
        Groups.add(new SmileGroup("<s#080>", R.drawable.ic_smiley_poop, "ic_smiley_poop", -1, "(poop)"));

        // index the groups by mask and by each smile text
        for (SmileGroup group : Groups) {
            // A repeated mask would replace the earlier group in this map.
            _linkByMask.put(group.Mask, group);
            for (String smile : group.Smiles) {
                // Every text of the group, the first one included, maps back to it.
                _linkBySmile.put(smile, group);
            }
        }
    }

    /**
     * Returns the cached Drawable for this group's mask and size while its soft reference is
     * alive; otherwise it builds a new one, bounds it to size by size and caches it. Callers
     * asking for the same mask and size share one Drawable instance.
     */
    public Drawable getDrawableResource(Context context, SmileGroup group, int size) {
        Drawable drawable;

        // Keyed by mask, so two groups that use the same image resource still cache separately.
        Map<Integer, SoftReference<Drawable>> linkBySize = SmilesDrawable.get(group.Mask);
        // The first request for a mask creates its per-size map.
        if (linkBySize == null) {
            linkBySize = new HashMap<>();
            SmilesDrawable.put(group.Mask, linkBySize);
        }

        SoftReference<Drawable> linkDrawable = linkBySize.get(size);
        if (linkDrawable != null) {
            // The garbage collector may have cleared the reference; in that case the drawable is
            // rebuilt below.
            drawable = linkDrawable.get();
            if (drawable != null) {
                return drawable;
            }
        }

        drawable = instantiateDrawable(context, group.ResourceId, size);
        // Overwrites any cleared reference for this size.
        linkBySize.put(size, new SoftReference<>(drawable));

        return drawable;
    }

    private Drawable instantiateDrawable(Context context, int id, int size) {
        Drawable drawable = ContextHelper.getDrawable(id);
        // Square bounds from the origin: size 54 gives a 54 by 54 image.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * Matches the whole text exactly. Unknown text comes back unchanged, e.g. ":-)" gives
     * "<s#001>" while "hello" stays "hello".
     */
    public String getMaskBySmile(String smile) {
        SmileGroup smileGroup = _linkBySmile.get(smile);
        return smileGroup != null ? smileGroup.Mask : smile;
    }

    /**
     * Gives the group's first text, e.g. "<s#004>" gives "(lol)". An unknown mask yields def's
     * first text ("[unknown]" for UnknownSmileGroup), or the mask itself when def is null.
     */
    public String getSmileByMask(String mask, SmileGroup def) {
        String smile;
        SmileGroup smileGroup = _linkByMask.get(mask);
        if (smileGroup == null) {
            smile = def != null ? def.Smiles[0] : mask;
        } else {
            smile = smileGroup.Smiles[0];
        }

        return smile;
    }

    /**
     * Returns the group's Unicode field for a known mask, and the mask itself otherwise.
     */
    public String getSmileUnicode(String mask) {
        SmileGroup smileGroup = _linkByMask.get(mask);
        return smileGroup != null ? smileGroup.Unicode : mask;
    }

    /**
     * Returns null for an unknown mask.
     */
    public SmileGroup getGroupByMask(String smileMask) {
        return getGroupByMask(smileMask, null);
    }

    public SmileGroup getGroupByMask(String smileMask, SmileGroup def) {
        SmileGroup smileGroup = _linkByMask.get(smileMask);
        return smileGroup != null ? smileGroup : def;
    }

    /**
     * Unlike SmileSpanCreator.create, returns null for an unknown mask instead of the unknown
     * image; the drawable comes from the group at the given size.
     */
    public static ImageSpan getSmileSpan(String key, int size) {
        SmileGroup smileGroup = INSTANCE.getGroupByMask(key);
        if (smileGroup != null) {
            return new ImageSpanCentered(smileGroup.getDrawable(ContextHelper.getApplicationContext(), size));
        }

        return null;
    }

}
