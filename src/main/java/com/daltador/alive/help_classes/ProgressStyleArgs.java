/*
 * Builds sprite-animation progress settings for ControlSpriteAnimator by passing a drawable, its
 * grid of rows and columns, and a frame speed to the parent class.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public class ProgressStyleArgs extends ControlSpriteAnimator.ProgressStyleArgs
{
    public ProgressStyleArgs()
    {
    }

    public ProgressStyleArgs(Integer resourceId, Integer rows, Integer columns, Integer frameSpeed)
    {
        super(resourceId, rows, columns, frameSpeed);
    }



    public enum EProgressStyle
    {
        HP_ATOM_COLORED, HP_ATOM, SENDING
    }

    public static ProgressStyleArgs createArgs()
    {
        return createArgs(EProgressStyle.HP_ATOM_COLORED);
    }

    /**
     * Only SENDING yields arguments: a 1-row by 3-column sprite sheet with frame speed 600.
     * HP_ATOM_COLORED, HP_ATOM and any other value return null. The no-argument createArgs uses
     * HP_ATOM_COLORED, so it returns null too.
     */
    public static ProgressStyleArgs createArgs(EProgressStyle style)
    {
        ProgressStyleArgs res = null;
        switch (style)
        {
            case SENDING:
                res = new ProgressStyleArgs(R.drawable.sending_1x3, 1, 3, 600);
                break;
            case HP_ATOM_COLORED:
                break;
            case HP_ATOM:
                break;

            default:
                break;
        }
        return res;
    }
}
