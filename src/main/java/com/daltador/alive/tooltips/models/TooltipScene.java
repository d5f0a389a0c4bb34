/*
 * Bundles everything TooltipsView draws in one pass: an ordered list of tooltip groups, the shared
 * TooltipSettings, and the text and visibility flags for the skip and last-scene buttons. The
 * group list starts empty, so groups can be added straight away, and setGroups replaces it
 * completely.
 */
package com.daltador.alive.tooltips.models;

import com.daltador.alive.tooltips.TooltipSettings;

import java.util.ArrayList;

public class TooltipScene {
    private boolean _showSkipButton;
    private boolean _showLastSceneButton;
    private String _skipButtonText;
    private String _showLatSceneButtonText;
    /**
     * Initialised here so that addTooltipGroup works on a new scene and the view can call isEmpty
     * without a null check.
     */
    private ArrayList<TooltipGroup> _groups = new ArrayList<>();
    /**
     * Supplies the background colour and arrow dimensions that the view reads on every draw, so it
     * must be set before a scene is shown.
     */
    private TooltipSettings _settings;

    public void addTooltipGroup(TooltipGroup group) {
        _groups.add(group);
    }

    public boolean isShowSkipButton() {
        return _showSkipButton;
    }

    public void setShowSkipButton(boolean showSkipButton) {
        _showSkipButton = showSkipButton;
    }

    public boolean isShowLastSceneButton() {
        return _showLastSceneButton;
    }

    public void setShowLastSceneButton(boolean showLastSceneButton) {
        _showLastSceneButton = showLastSceneButton;
    }

    public String getSkipButtonText() {
        return _skipButtonText;
    }

    public void setSkipButtonText(String skipButtonText) {
        _skipButtonText = skipButtonText;
    }

    public String getShowLatSceneButtonText() {
        return _showLatSceneButtonText;
    }

    public void setShowLatSceneButtonText(String showLatSceneButtonText) {
        _showLatSceneButtonText = showLatSceneButtonText;
    }

    public ArrayList<TooltipGroup> getGroups() {
        return _groups;
    }

    public void setGroups(ArrayList<TooltipGroup> groups) {
        _groups = groups;
    }

    public TooltipSettings getSettings() {
        return _settings;
    }

    public void setSettings(TooltipSettings settings) {
        _settings = settings;
    }
}
