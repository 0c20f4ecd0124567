/*
 * Keeps a single process-wide set of resource id lists for face items, together with the id
 * currently chosen for each slot. getInstance creates the set on first use, and resetInstance
 * drops it so that the next call starts fresh. The constructor seeds most lists with a single 0
 * entry, while sunglassesicons and snaps start empty. The generate methods then copy entries from
 * these lists into the chosen-id fields such as wig, mustach and lip.
 */
package com.BeldeRa.Mixer.model;

import com.BeldeRa.Mixer.utility.AppUtilityMethods;

import java.util.ArrayList;

public class Stickers {
    public final static String GENDER_MALE = "GENDER_MALE";
    public final static String GENDER_FEMALE = "GENDER_FEMALE";
    public String selectedGender = GENDER_MALE;

    public ArrayList<Integer> mustaches, mustachesicons, face, faceicon, sunglasses, sunglassesicons;
    public ArrayList<Integer> snaps, blushes;
    public ArrayList<Integer> brows, lashes;
    public ArrayList<Integer> lenses = new ArrayList<Integer>();
    public ArrayList<Integer> lips;
    public int wig, eye, brow, mustach, beard, lense, sunglass, lip, blush, snap;
    private ArrayList<Integer> wigsM, wigsF;

    public ArrayList<Integer> getWigs() {
        return wigsM;
    }

    /**
     * Brows, lashes, lenses, lips and blushes always take index 0, while the mustache, beard,
     * sunglasses and male wig take an index from randInt between min and the last index. A female
     * selection always takes the first female wig, and any other gender value leaves wig
     * unchanged. Snap is not set here.
     */
    public void generateRandomSticker(int min) {
        brow = brows.get(0);
        eye = lashes.get(0);

        int randNumberMust = AppUtilityMethods.getInstance().randInt(min, mustaches.size() - 1);
        mustach = mustaches.get(randNumberMust);

        int randNumberFace = AppUtilityMethods.getInstance().randInt(min, face.size() - 1);
        beard = face.get(randNumberFace);

        int randNumberSunglasses = AppUtilityMethods.getInstance().randInt(min, sunglasses.size() - 1);
        sunglass = sunglasses.get(randNumberSunglasses);

        if (selectedGender.equals(GENDER_MALE)) {
            int randNumberWig = AppUtilityMethods.getInstance().randInt(min, wigsM.size() - 1);
            wig = wigsM.get(randNumberWig);
        } else if (selectedGender.equals(GENDER_FEMALE)) {
            wig = wigsF.get(0);
        }

        lense = lenses.get(0);
        lip = lips.get(0);
        blush = blushes.get(0);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private Stickers() {
        lenses.add(0);

        brows = new ArrayList<>();
        brows.add(0);

        lashes = new ArrayList<>();
        lashes.add(0);

        mustaches = new ArrayList<>();
        mustaches.add(0);

        mustachesicons = new ArrayList<>();
        mustachesicons.add(0);

        face = new ArrayList<>();
        face.add(0);

        faceicon = new ArrayList<>();
        faceicon.add(0);

        sunglasses = new ArrayList<>();
        sunglasses.add(0);

        sunglassesicons = new ArrayList<>();

        wigsM = new ArrayList<>();
        wigsM.add(0);

        snaps = new ArrayList<>();

        wigsF = new ArrayList<>();
        wigsF.add(0);

        blushes = new ArrayList<>();
        blushes.add(0);

        lips = new ArrayList<>();
        lips.add(0);
    }

    private static Stickers stickers;

    public static Stickers getInstance() {
        if (stickers == null)
            stickers = new Stickers();
        return stickers;
    }

    public static void resetInstance() {
        if (stickers != null)
            stickers = null;
    }


    /**
     * value indexes both mustaches and wigsM, so it must be below both sizes; with the single
     * seeded entry only 0 works, and any other value throws IndexOutOfBoundsException.
     */
    public void generateDoggy(int value) {
        brow = brows.get(0);
        eye = lashes.get(0);
        mustach = mustaches.get(value);
        wig = wigsM.get(value);
        lense = lenses.get(0);
        lip = lips.get(0);
        blush = blushes.get(0);
    }
}
