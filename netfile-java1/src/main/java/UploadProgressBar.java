import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * A bar that fills as the bytes of an upload are sent, out of its maximum.
 */
class UploadProgressBar extends Canvas
{
    private long maximum;
    private long current;

    UploadProgressBar(long maximum)
    {
        this.maximum = maximum;
    }

    synchronized void setMaximum(long maximum)
    {
        this.maximum = maximum;
        repaint();
    }

    synchronized void setStatus(long current)
    {
        this.current = current;
        repaint();
    }

    /** All of it is sent. */
    synchronized void setStatus()
    {
        setStatus(maximum);
    }

    public synchronized void paint(Graphics g)
    {
        g.setColor(Color.blue);
        g.fillRect(0, 0, maximum <= 0 ? 0 : (int) (getWidth() * Math.min(current, maximum) / maximum), getHeight());
        g.setColor(Color.black);
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
}
