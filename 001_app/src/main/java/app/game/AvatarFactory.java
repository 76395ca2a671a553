/*
 * Builds the complete data set for the player avatar editor and hands it to a new AvatarConfig.
 * That data is one disabled image, two parallel color tables, a list of fill-pattern images,
 * thirteen categories of part images split into male and female variants, thirteen localized
 * category labels and two localized sex labels. Every image is loaded through
 * ImageFactory.loadImage from a path under "jar:conf/image/ava/". The images go first into local
 * variables and then into nested arrays whose positions carry the meaning. Each call to
 * createAvatar makes every loadImage call again and builds fresh arrays, since the class keeps
 * nothing between calls.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import java.awt.Image;
import java.util.Arrays;
import java.util.List;

/**
 * Creates Avatars for the players.
 */
public final class AvatarFactory {
	/**
	 * Empty and private, so the class cannot be instantiated and createAvatar is reached only as a
	 * static call; there are no fields, so no state is shared between calls.
	 */
	private AvatarFactory() {
	}

	/**
	 * Creates an {@link AvatarConfig} with the avatar patterns, colors, parts and their labels.
	 * @return the avatars
	 */
	public static AvatarConfig createAvatar(){
		// Passed to AvatarConfig as its own argument, separate from any part category.
		Image disabled = ImageFactory.loadImage( "jar:conf/image/ava/avatar_disabled.png");
		
		// Thirty entries, indexed 0 to 29 as the trailing comments number them. Index 0 holds the
		// value 0, commented as transparent, and indices 1 to 29 hold exactly the 29 values of
		// colorsToReplace in the same order. So defaultColors[i] equals colorsToReplace[i - 1] for
		// i from 1 to 29; for example, defaultColors[9] and colorsToReplace[8] hold the same
		// value. Adding a color to one array without the other at the matching position breaks
		// this offset of one.
		int[] defaultColors = new int[]{
				0, // null -> transparent
				0xFFFFFFFF, // 1 
				0xFFF0F0F0, // 2
				0xFFDDDDDD, // 3
				0xFFB2B2B2, // 4
				0xFF808080, // 5 
				0xFF5F5F5F, // 6 
				0xFF303030, // 7 
				0xFF000000, // 8 
				0xFFC00000, // 9 
				0xFFFF0000, // 10
				0xFFFF8000, // 11 
				0xFFFFF9B4, // 12
				0xFFFFFF00, // 13
				0xFF00FF00, // 14
				0xFF00C000, // 15   
				0xFF00773A, // 16
				0xFFB2E3F6, // 17
				0xFF00ffff, // 18 
				0xFF00C0FF, // 19
				0xFF0000ff, // 20
				0xFF0000B0, // 21
				0xFF440E62, // 22
				0xFFC000FF, // 23
				0xFFFF00FF, // 24
				0xFFF060A2, // 25
				0xFFFFABFF, // 26
				0xFF754C24, // 27
				0xFFA67C52, // 28
				0xFFC6A682, // 29
		    };
		
		// Twenty entries: index 0 is null, and each index n from 1 to 19 holds the file
		// avatar_pattern_n, so patterns[5] is avatar_pattern_5.png. The null in front is what
		// makes the array index equal the file number; removing it would shift every pattern down
		// by one.
		Image[] patterns = new Image[]{
				null,
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_1.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_2.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_3.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_4.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_5.png" ), // Pattern 5
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_6.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_7.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_8.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_9.png" ), // Pattern 9  
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_10.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_11.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_12.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_13.png" ), // 13
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_14.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_15.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_16.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_17.png" ), // 17
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_18.png" ),
                ImageFactory.loadImage( "jar:conf/image/ava/avatar_pattern_19.png" ),
        };
		
		// Twenty-nine entries with no leading slot, unlike defaultColors, so each trailing number
		// is one more than the array index. The entry commented 1 sits at index 0, and the one
		// commented 29 sits at index 28.
		int[] colorsToReplace = new int[]{
				0xFFFFFFFF, // 1 
				0xFFF0F0F0, // 2
				0xFFDDDDDD, // 3
				0xFFB2B2B2, // 4
				0xFF808080, // 5 
				0xFF5F5F5F, // 6 
				0xFF303030, // 7 
				0xFF000000, // 8 
				0xFFC00000, // 9 
				0xFFFF0000, // 10
				0xFFFF8000, // 11 
				0xFFFFF9B4, // 12
				0xFFFFFF00, // 13
				0xFF00FF00, // 14
				0xFF00C000, // 15   
				0xFF00773A, // 16
				0xFFB2E3F6, // 17
				0xFF00ffff, // 18 
				0xFF00C0FF, // 19
				0xFF0000ff, // 20
				0xFF0000B0, // 21
				0xFF440E62, // 22
				0xFFC000FF, // 23
				0xFFFF00FF, // 24
				0xFFF060A2, // 25
				0xFFFFABFF, // 26
				0xFF754C24, // 27
				0xFFA67C52, // 28
				0xFFC6A682, // 29
        };
		
		// heads

		Image m_head1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m1.png" );
		// Fifteen male and fifteen female head files are loaded, numbered 1 to 15. In parts the
		// head arrays have no null in front, so file number n lands at index n - 1; for example,
		// m_head1 sits at index 0 and m_head15 at index 14. Every head slot therefore names a
		// loaded file and none is left empty.
		Image m_head2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m2.png" );
		Image m_head3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m3.png" );
		Image m_head4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m4.png" );
		Image m_head5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m5.png" );
		Image m_head6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m6.png" );
		Image m_head7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m7.png" );
		Image m_head8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m8.png" );
		Image m_head9 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m9.png" );
		Image m_head10 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m10.png" );
		Image m_head11 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m11.png" );
		Image m_head12 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m12.png" );
		Image m_head13 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m13.png" );
		Image m_head14 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m14.png" );
		// m_head15 closes the male list at 15 entries, the same length as the female list below,
		// so an index from 0 to 14 picks a head for either sex.
		Image m_head15 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_m15.png" );

		// The female head files follow the same numbering and fill the second inner array of the
		// head category. Each sits at the same index as its male counterpart, so f_head7 is at
		// index 6 just as m_head7 is.
		Image f_head1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f1.png" );
		Image f_head2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f2.png" );
		Image f_head3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f3.png" );
		Image f_head4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f4.png" );
		Image f_head5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f5.png" );
		Image f_head6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f6.png" );
		Image f_head7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f7.png" );
		Image f_head8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f8.png" );
		Image f_head9 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f9.png" );
		Image f_head10 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f10.png" );
		Image f_head11 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f11.png" );
		Image f_head12 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f12.png" );
		Image f_head13 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f13.png" );
		Image f_head14 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f14.png" );
		Image f_head15 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_head_f15.png" );
		
		// eyes
		
		Image m_eye1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m1.png" );
		Image m_eye2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m2.png" );
		Image m_eye3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m3.png" );

		// Eyes 4 to 8 continue the same male array directly after eye 3, so m_eye4 is at index 3
		// and m_eye8 at index 7. The blank line here and in the array below does not start a
		// separate group; the array is one contiguous run of eight.
		Image m_eye4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m4.png" );
		Image m_eye5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m5.png" );
		Image m_eye6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m6.png" );
		Image m_eye7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m7.png" );
		Image m_eye8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_m8.png" );

		// Female eyes mirror the male ones: eight files with no null in front, with f_eye n at
		// index n - 1 of the second inner array of the eye category.
		Image f_eye1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f1.png" );
		Image f_eye2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f2.png" );
		Image f_eye3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f3.png" );

		Image f_eye4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f4.png" );
		Image f_eye5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f5.png" );
		Image f_eye6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f6.png" );
		Image f_eye7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f7.png" );
		Image f_eye8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eye_f8.png" );
		
		// mouths
		
		Image m_mouth1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m1.png" );
		Image m_mouth2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m2.png" );
		Image m_mouth3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m3.png" );

		// Mouths use the same layout as eyes: eight files per sex, split three and five by a blank
		// line but placed contiguously at indices 0 to 7 with no leading null.
		Image m_mouth4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m4.png" );
		Image m_mouth5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m5.png" );
		Image m_mouth6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m6.png" );
		Image m_mouth7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m7.png" );
		Image m_mouth8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_m8.png" );

		Image f_mouth1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f1.png" );
		Image f_mouth2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f2.png" );
		Image f_mouth3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f3.png" );

		// f_mouth4 to f_mouth8 take indices 3 to 7 of the female mouth array, matching the male
		// indices one to one.
		Image f_mouth4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f4.png" );
		Image f_mouth5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f5.png" );
		Image f_mouth6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f6.png" );
		Image f_mouth7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f7.png" );
		Image f_mouth8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mouth_f8.png" );
		
		// HAIR
		
		Image m_hair1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m1.png" );
		// Hair has twenty-six files per sex. It is the first category in parts whose inner arrays
		// begin with null, so each has 27 entries and file number n sits at index n; for example,
		// m_hair26 is at index 26. From here to the last category, every inner array keeps that
		// leading null.
		Image m_hair2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m2.png" );
		Image m_hair3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m3.png" );
		Image m_hair4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m4.png" );
		Image m_hair5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m5.png" );
		Image m_hair6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m6.png" );
		Image m_hair7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m7.png" );
		Image m_hair8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m8.png" );
		Image m_hair9 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m9.png" );
		Image m_hair10 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m10.png" );
		Image m_hair11 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m11.png" );
		Image m_hair12 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m12.png" );
		Image m_hair13 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m13.png" );
		Image m_hair14 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m14.png" );
		Image m_hair15 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m15.png" );
		Image m_hair16 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m16.png" );
		Image m_hair17 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m17.png" );
		Image m_hair18 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m18.png" );
		Image m_hair19 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m19.png" );
		Image m_hair20 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m20.png" );
		Image m_hair21 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m21.png" );
		Image m_hair22 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m22.png" );
		Image m_hair23 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m23.png" );
		Image m_hair24 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m24.png" );
		Image m_hair25 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m25.png" );
		// m_hair26 is the last male hair, so the male hair array ends at index 26.
		Image m_hair26 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_m26.png" );

		// Female hair mirrors male: f_hair1 to f_hair26 fill indices 1 to 26 of the second inner
		// array, after the same leading null, so both hair arrays are 27 long.
		Image f_hair1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f1.png" );
		Image f_hair2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f2.png" );
		Image f_hair3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f3.png" );
		Image f_hair4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f4.png" );
		Image f_hair5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f5.png" );
		Image f_hair6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f6.png" );
		Image f_hair7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f7.png" );
		Image f_hair8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f8.png" );
		Image f_hair9 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f9.png" );
		Image f_hair10 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f10.png" );
		Image f_hair11 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f11.png" );
		Image f_hair12 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f12.png" );
		Image f_hair13 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f13.png" );
		Image f_hair14 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f14.png" );
		Image f_hair15 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f15.png" );
		Image f_hair16 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f16.png" );
		Image f_hair17 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f17.png" );
		Image f_hair18 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f18.png" );
		Image f_hair19 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f19.png" );
		Image f_hair20 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f20.png" );
		Image f_hair21 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f21.png" );
		Image f_hair22 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f22.png" );
		Image f_hair23 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f23.png" );
		Image f_hair24 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f24.png" );
		Image f_hair25 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f25.png" );
		Image f_hair26 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_hair_f26.png" );

		// The four glasses images are loaded once, and the same Image references go into both the
		// male and the female array, each behind a leading null, so glasses n sits at index n for
		// either sex. The label paired with this fifth category is the one whose key reads Shades.
		Image glasses1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_glasses_1.png" );
		Image glasses2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_glasses_2.png" );
		Image glasses3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_glasses_3.png" );
		Image glasses4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_glasses_4.png" );

		// The two eye patches are likewise shared by both sex arrays, at indices 1 and 2 behind a
		// null, giving three entries per array.
		Image eyepatch1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eyepatch_1.png" );
		Image eyepatch2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_eyepatch_2.png" );

		// Scars use the same shared three-entry shape as eye patches: null, scar1, scar2, repeated
		// for both sexes.
		Image scar1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_scar_1.png" );
		Image scar2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_scar_2.png" );
		
		// The five beards are referenced from both the male and the female array, so both offer
		// the same beard choices, at indices 1 to 5 after the null.
		Image beard1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_beard_1.png" );
		Image beard2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_beard_2.png" );
		Image beard3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_beard_3.png" );
		Image beard4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_beard_4.png" );
		Image beard5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_beard_5.png" );
		
		// There is only one mustache image, so each sex array for this category has just two
		// entries: null at index 0 and this image at index 1.
		Image mustache1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_mustache_1.png" );
		
		// Sideburns have the same two-entry shape as the mustache: null, then sideburn1, for both
		// sexes.
		Image sideburn1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_sideburn_1.png" );
		
		// Accessories 1 to 20 are shared by both sexes and fill indices 1 to 20 of each accessory
		// array.
		Image accessory1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_1.png" );
		Image accessory2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_2.png" );
		Image accessory3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_3.png" );
		Image accessory4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_4.png" );
		Image accessory5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_5.png" );
		Image accessory6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_6.png" );
		Image accessory7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_7.png" );
		Image accessory8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_8.png" );
		Image accessory9 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_9.png" );
		Image accessory10 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_10.png" );
		Image accessory11 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_11.png" );
		Image accessory12 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_12.png" );
		Image accessory13 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_13.png" );
		Image accessory14 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_14.png" );
		Image accessory15 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_15.png" );
		Image accessory16 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_16.png" );
		Image accessory17 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_17.png" );
		Image accessory18 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_18.png" );
		Image accessory19 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_19.png" );
		Image accessory20 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_20.png" );
		// Only the twenty-first accessory has separate male and female files. m_accessory21 goes
		// to index 21 of the male array and f_accessory21 to index 21 of the female array, so both
		// arrays stay 22 long and an index means the same slot for either sex.
		Image m_accessory21 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_m21.png" );
		Image f_accessory21 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_accessory_f21.png" );
		
		// Necklaces 1 to 6 are shared by both sexes at indices 1 to 6.
		Image necklace1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_1.png" );
		Image necklace2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_2.png" );
		Image necklace3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_3.png" );
		Image necklace4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_4.png" );
		Image necklace5 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_5.png" );
		Image necklace6 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_6.png" );
		// Necklaces 7 and 8 have one file per sex. The male files fill indices 7 and 8 of the male
		// array and the female files the same indices of the female array, keeping both arrays at
		// 9 entries.
		Image m_necklace7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_m7.png" );
		Image m_necklace8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_m8.png" );
		Image f_necklace7 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_f7.png" );
		Image f_necklace8 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_necklace_f8.png" );
		
		// The four feather boas are shared by both sexes at indices 1 to 4 behind a null. This is
		// the thirteenth and last category, so it pairs with the last entry of labels.
		Image boa1 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_boa_1.png" );
		Image boa2 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_boa_2.png" );
		Image boa3 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_boa_3.png" );
		// This is the last image load; from here on the method only places the loaded references
		// into arrays and builds the strings.
		Image boa4 = ImageFactory.loadImage( "jar:conf/image/ava/avatar_boa_4.png" );
		
		// Every category holds exactly two arrays, male first and female second, in the same order
		// as the sex array passed to AvatarConfig. The outer order of categories matches the labels
		// array one-to-one. Inserting or reordering a category here without doing the same in
		// labels shifts every label onto the wrong parts.
		List parts = Arrays.asList( new Image[][][]{
				{   // heads
						{
								m_head1,
								m_head2,
								m_head3,
								m_head4,
								m_head5,
								m_head6,
								m_head7,
								m_head8,
								m_head9,
								m_head10,
								m_head11,
								m_head12,
								m_head13,
								m_head14,
								m_head15
						},
						{
							    f_head1,
								f_head2,
								f_head3,
								f_head4,
								f_head5,
								f_head6,
								f_head7,
								f_head8,
								f_head9,
								f_head10,
								f_head11,
								f_head12,
								f_head13,
								f_head14,
								f_head15

						},
				},
				{   // eyes
						{
								m_eye1,
								m_eye2,
								m_eye3,
								
								m_eye4,
								m_eye5,
								m_eye6,
								m_eye7,
								m_eye8,

						},
						{
							    f_eye1,
								f_eye2,
								f_eye3,
								
								f_eye4,
								f_eye5,
								f_eye6,
								f_eye7,
								f_eye8,

						},
				},
				{   // mouth
						{
								m_mouth1,
								m_mouth2,
								m_mouth3,
								
								m_mouth4,
								m_mouth5,
								m_mouth6,
								m_mouth7,
								m_mouth8,
						},
						{
							   f_mouth1,
							   f_mouth2,
							   f_mouth3,
						
							   f_mouth4,
							   f_mouth5,
							   f_mouth6,
							   f_mouth7,
							   f_mouth8,
						},
				},
				 {
						{
								null,
								m_hair1,
								m_hair2,
								m_hair3,
								m_hair4,
								m_hair5,
								m_hair6,
								m_hair7,
								m_hair8,
								m_hair9,
								m_hair10,
								m_hair11,
								m_hair12,
								m_hair13,
								m_hair14,
								m_hair15,
								m_hair16,
								m_hair17,
								m_hair18,
								m_hair19,
								m_hair20,
								m_hair21,
								m_hair22,
								m_hair23,
								m_hair24,
								m_hair25,
								m_hair26,
						},
						{
							null,
							f_hair1,
							f_hair2,
							f_hair3,
							f_hair4,
							f_hair5,
							f_hair6,
							f_hair7,
							f_hair8,
							f_hair9,
							f_hair10,
							f_hair11,
							f_hair12,
							f_hair13,
							f_hair14,
							f_hair15,
							f_hair16,
							f_hair17,
							f_hair18,
							f_hair19,
							f_hair20,
							f_hair21,
							f_hair22,
							f_hair23,
							f_hair24,
							f_hair25,
							f_hair26,

						},
				},
				 {
					{
						null,
						glasses1,
						glasses2,
						glasses3,
						glasses4,
					},
					{
						null,
						glasses1,
						glasses2,
						glasses3,
						glasses4,
					},
				},
				 {
					{
						null,
						eyepatch1,
						eyepatch2,
					},
					{
						null,
						eyepatch1,
						eyepatch2,
					},
				},
				{
					{ 
						null,
						scar1,
						scar2,
					},
					{
					    null,
					    scar1,
					    scar2,
					},
				},
				{
					{ 
						null,
						beard1,
						beard2,
						beard3,
						beard4,
						beard5,
					},
					{
						null,
						beard1,
						beard2,
						beard3,
						beard4,
						beard5,
				
					},
				},
				{
					{
						null,
						mustache1					
					},
					{
						null,
						mustache1	
					},
				},
				{
					{
						null,	
						sideburn1
					},
					{
						null,
						sideburn1
					},
				},
				{
					{ 
						null,
						accessory1,
						accessory2,
						accessory3,
						accessory4,
						accessory5,
						accessory6,
						accessory7,
						accessory8,
						accessory9,
						accessory10,
						accessory11,
						accessory12,
						accessory13,
						accessory14,
						accessory15,
						accessory16,
						accessory17,
						accessory18,
						accessory19,
						accessory20,
						m_accessory21,
						},
					{
						null,
						accessory1,
						accessory2,
						accessory3,
						accessory4,
						accessory5,
						accessory6,
						accessory7,
						accessory8,
						accessory9,
						accessory10,
						accessory11,
						accessory12,
						accessory13,
						accessory14,
						accessory15,
						accessory16,
						accessory17,
						accessory18,
						accessory19,
						accessory20,
						f_accessory21
				
					},
				},
				{
					{
						null,
						necklace1,
						necklace2,
						necklace3,
						necklace4,
						necklace5,
						necklace6,
						m_necklace7,
						m_necklace8,
					},
					{
						null,
						necklace1,
						necklace2,
						necklace3,
						necklace4,
						necklace5,
						necklace6,
						f_necklace7,
						f_necklace8,
					}
				},
				{
					{
						null,
						boa1,
						boa2,
						boa3,
						boa4,
					},
					{
							null,
							boa1,
							boa2,
							boa3,
							boa4,
					},
				}
 
		}     );
 
		// Thirteen labels, one per category in parts, each looked up through Messages.getString
		// with its key passed exactly as written. For example, labels[3] belongs to the hair
		// arrays and labels[4] to the glasses arrays.
		String[] labels = new String[]{
			Messages.getString( "label.Head[i18n]: Heads" ),
			Messages.getString( "label.Eyes[i18n]: Eyes" ),
			Messages.getString( "label.Mouth[i18n]: Mouths" ),
			Messages.getString( "label.Hair[i18n]: Hairs" ),
			Messages.getString( "label.Shades[i18n]: Shades" ),
			Messages.getString( "label.Patch[i18n]: Eye Patches" ),
			Messages.getString( "label.Scars[i18n]: Scars" ),
			Messages.getString( "label.Beard[i18n]: Beards" ),
			Messages.getString( "label.Mustache[i18n]: (Mu)staches" ),
			Messages.getString( "label.Sideburn[i18n]: Sideburns" ),
			Messages.getString( "label.Accessories[i18n]: Accessories" ),
			Messages.getString( "label.Neck[i18n]: Neck(lace)" ),
			Messages.getString( "label.Boas[i18n]: Feather Boas" ),
		};
		
		// Exactly two entries, index 0 male and index 1 female. Every category in parts holds
		// exactly two inner arrays, one for each entry here.
		String[] sex = new String[]{ 	
				Messages.getString( "label.Male[i18n]: Male" ),
				Messages.getString( "label.Female[i18n]: Female" ),
		};
		
		// The argument order must match the AvatarConfig constructor. parts is a fixed-size List from
		// Arrays.asList, so adding or removing categories through it fails.
		return new AvatarConfig( disabled, defaultColors, patterns, colorsToReplace, parts, labels, sex );
	}
}
