/*
 * Stand-in for the game client's API (no registry serves it): only the members the project calls.
 */
package net.runelite.client.ui.overlay.components;

/**
 * One line of a panel; the stand-in draws nothing, what a line shows is its toString.
 */
public interface LayoutableRenderableEntity
{
}
