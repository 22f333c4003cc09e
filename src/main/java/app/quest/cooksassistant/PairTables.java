/*
 * Builds a fixed set of integer constants once, when the class loads. A private helper fills a
 * 44-entry scratch array from constant expressions. The static initializer then copies chosen
 * entries into thirteen public int keys and twelve two-element int arrays, and gathers those
 * arrays into the nested pairTable. Every public field is final and assigned only in the static
 * block, so callers see finished values once the class is initialized.
 */
package app.quest.cooksassistant;

public class PairTables
{
    /**
     * Scratch table read only by the static initializer; it is filled by initConstantValues and
     * never cleared afterwards.
     */
    private static int[] constantValues;

    /**
     * Must run before any read of constantValues, which is why the static block calls it first.
     * Every slot is a constant expression, so the results never vary between runs. Several slots
     * feed more than one field, so editing a single entry can move a key, a pair value and a
     * pairTable index together.
     */
    private static void initConstantValues()
    {
        // All 44 slots, indices 0 through 43, are assigned below.
        constantValues = new int[44];
        constantValues[0] = (0x1b ^ 0x63 ^ 125 + 5 - 35 + 32);
        constantValues[1] = -(~0x19c2 & 0x5ddb) & (~0x3840 & 0x7eff);
        constantValues[2] = 0xa ^ 7;
        constantValues[3] = 0x89 ^ 0x80;
        constantValues[4] = 0x25 ^ 0x61;
        constantValues[5] = ~0x7510 & 0x773e;
        constantValues[6] = 0x56 ^ 0x14;
        constantValues[7] = 0x20 ^ 0x32;
        constantValues[8] = 0xe5 ^ 0xc4 ^ (0x1d ^ 0x2f);
        constantValues[9] = 0x4b ^ 0x47;
        constantValues[10] = 0xe4 ^ 0xab ^ (0x93 ^ 0x9d);
        constantValues[11] = 0xfc ^ 0x9f;
        // Length of a two-space literal, so 2; this becomes the length of every pair array.
        constantValues[12] = "  ".length();
        constantValues[13] = (0x9e ^ 0xa2 ^ (0x64 ^ 0x4f)) & (0x9f ^ 0xb0 ^ (0x18 ^ 0x20) ^ -" ".length());
        // Length of a one-space literal, so 1; this is the index of each pair's second slot.
        constantValues[14] = " ".length();
        constantValues[15] = 0xa ^ 0x1a;
        constantValues[16] = 0x70 ^ 0x61;
        constantValues[17] = 0xd7 ^ 0xc3;
        constantValues[18] = 77 + 127 - 102 + 42 ^ 122 + 50 - 49 + 10;
        constantValues[19] = 0x48 ^ 0x55 ^ (0xa3 ^ 0xa6);
        constantValues[20] = 0xb2 ^ 0xab;
        constantValues[21] = 0xa1 ^ 0xbd;
        constantValues[22] = 0x19 ^ 4;
        constantValues[23] = 0x60 ^ 0x40;
        constantValues[24] = 0x2a ^ 0xb;
        constantValues[25] = 0x20 ^ 0x67 ^ (0xfb ^ 0x98);
        constantValues[26] = 0x4b ^ 0x6e;
        constantValues[27] = 22 + 161 - 76 + 126 ^ 28 + 53 - -13 + 100;
        constantValues[28] = 0x18 ^ 7 ^ (0x79 ^ 0x4a);
        constantValues[29] = 0x34 ^ 0x1b;
        constantValues[30] = 0x7e ^ 0x4c ^ "  ".length();
        constantValues[31] = 0x3a ^ 9;
        constantValues[32] = 8 + 179 - 121 + 114 ^ 87 + 21 - 39 + 59;
        constantValues[33] = 0x89 ^ 0xbe;
        constantValues[34] = 0xad ^ 0x95;
        constantValues[35] = 0x88 ^ 0xb3;
        constantValues[36] = 0x64 ^ 0x58;
        constantValues[37] = "   ".length();
        constantValues[38] = 0xd ^ 9;
        constantValues[39] = 0xbd ^ 0xb8;
        constantValues[40] = 0x21 ^ 0x27;
        constantValues[41] = 0x38 ^ 0x30;
        constantValues[42] = 0x46 ^ 0x4c;
        constantValues[43] = 0x65 ^ 0x6e;
    }

    /**
     * Its rows are the same array objects as pairA through pairL, not copies. Writing an element
     * through either path changes both, because final protects only the reference.
     */
    public static final int[][] pairTable;

    /**
     * Each pair field holds exactly two ints, at index constantValues[13] and at index 1.
     */
    public static final int[] pairA;

    public static final int[] pairB;

    public static final int[] pairC;

    public static final int[] pairD;

    public static final int[] pairE;

    public static final int[] pairF;

    public static final int[] pairG;

    public static final int[] pairH;

    public static final int[] pairI;

    public static final int[] pairJ;

    public static final int[] pairK;

    public static final int[] pairL;

    /**
     * The keys are plain copies of constantValues entries made in the static block, so they are
     * fixed once the class has loaded.
     */
    public static final int keyA;

    public static final int keyB;

    public static final int keyC;

    public static final int keyD;

    public static final int keyE;

    public static final int keyF;

    public static final int keyG;

    public static final int keyH;

    public static final int keyI;

    public static final int keyJ;

    public static final int keyK;

    public static final int keyL;

    public static final int keyM;

    static
    {
        // Has to come first, because every following line reads constantValues.
        initConstantValues();
        keyA = PairTables.constantValues[0];
        keyB = PairTables.constantValues[1];
        keyC = PairTables.constantValues[2];
        keyD = PairTables.constantValues[3];
        keyE = PairTables.constantValues[4];
        keyF = PairTables.constantValues[5];
        keyG = PairTables.constantValues[6];
        keyH = PairTables.constantValues[7];
        keyI = PairTables.constantValues[8];
        keyJ = PairTables.constantValues[9];
        keyK = PairTables.constantValues[10];
        keyL = PairTables.constantValues[11];
        // keyM reads slot 3 just as keyD does, so the two keys are always equal.
        keyM = PairTables.constantValues[3];
        // Each pair array is sized by slot 12 (2) and gets its two values at index
        // constantValues[13] and index constantValues[14] (1). An index that falls outside the
        // array would throw during class initialization.
        int[] pairAValues = new int[constantValues[12]];
        pairAValues[constantValues[13]] = constantValues[9];
        pairAValues[constantValues[14]] = constantValues[2];
        pairA = pairAValues;
        int[] pairBValues = new int[constantValues[12]];
        pairBValues[constantValues[13]] = constantValues[15];
        pairBValues[constantValues[14]] = constantValues[16];
        pairB = pairBValues;
        int[] pairCValues = new int[constantValues[12]];
        pairCValues[constantValues[13]] = constantValues[17];
        pairCValues[constantValues[14]] = constantValues[18];
        pairC = pairCValues;
        int[] pairDValues = new int[constantValues[12]];
        pairDValues[constantValues[13]] = constantValues[19];
        pairDValues[constantValues[14]] = constantValues[20];
        pairD = pairDValues;
        int[] pairEValues = new int[constantValues[12]];
        pairEValues[constantValues[13]] = constantValues[21];
        pairEValues[constantValues[14]] = constantValues[22];
        pairE = pairEValues;
        int[] pairFValues = new int[constantValues[12]];
        pairFValues[constantValues[13]] = constantValues[23];
        pairFValues[constantValues[14]] = constantValues[24];
        pairF = pairFValues;
        int[] pairGValues = new int[constantValues[12]];
        pairGValues[constantValues[13]] = constantValues[25];
        pairGValues[constantValues[14]] = constantValues[26];
        pairG = pairGValues;
        int[] pairHValues = new int[constantValues[12]];
        pairHValues[constantValues[13]] = constantValues[27];
        pairHValues[constantValues[14]] = constantValues[28];
        pairH = pairHValues;
        int[] pairIValues = new int[constantValues[12]];
        pairIValues[constantValues[13]] = constantValues[29];
        pairIValues[constantValues[14]] = constantValues[30];
        pairI = pairIValues;
        int[] pairJValues = new int[constantValues[12]];
        pairJValues[constantValues[13]] = constantValues[31];
        pairJValues[constantValues[14]] = constantValues[32];
        pairJ = pairJValues;
        int[] pairKValues = new int[constantValues[12]];
        pairKValues[constantValues[13]] = constantValues[33];
        pairKValues[constantValues[14]] = constantValues[34];
        pairK = pairKValues;
        int[] pairLValues = new int[constantValues[12]];
        pairLValues[constantValues[13]] = constantValues[35];
        pairLValues[constantValues[14]] = constantValues[36];
        pairL = pairLValues;
        // The outer length comes from slot 9, which also supplies keyJ and pairA's first value, so
        // pairTable.length equals keyJ.
        int[][] tables = new int[constantValues[9]][];
        // Row indices come from constantValues. Slot 0, the same value as keyA, places pairH, and
        // slot 3 places pairJ. If two indices coincided, the later row would overwrite the earlier
        // one.
        tables[constantValues[13]] = PairTables.pairA;
        tables[constantValues[14]] = PairTables.pairB;
        tables[constantValues[12]] = PairTables.pairC;
        tables[constantValues[37]] = PairTables.pairD;
        tables[constantValues[38]] = PairTables.pairE;
        tables[constantValues[39]] = PairTables.pairF;
        tables[constantValues[40]] = PairTables.pairG;
        tables[constantValues[0]] = PairTables.pairH;
        tables[constantValues[41]] = PairTables.pairI;
        tables[constantValues[3]] = PairTables.pairJ;
        tables[constantValues[42]] = PairTables.pairK;
        tables[constantValues[43]] = PairTables.pairL;
        pairTable = tables;
    }
}
