package com.telrivio.telugu.gk.activities;

/** The two-column table of GK topic 44, as GKTableActivity shows it. */
public class ManuvuluBactiriaVyadhuluActivity extends GKTableActivity {
}
