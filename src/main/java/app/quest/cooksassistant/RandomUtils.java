package app.quest.cooksassistant;

class RandomUtils
{
    public static int randomInt(final double min, final double max)
    {
        return  (int) Math.floor((Math.random() * ((max - min) + 1)) + min);
    }

    private RandomUtils()
    {

    }
}
