/*
 * Empty package-private class with no members or behaviour.
 */
package com.garnozo.trapmusic.trapmix.trapnation.fragments;

class Placeholder {
}
