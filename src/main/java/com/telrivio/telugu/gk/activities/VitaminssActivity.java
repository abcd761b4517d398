package com.telrivio.telugu.gk.activities;

/** The two-column table of GK topic 19, as GKTableActivity shows it. */
public class VitaminssActivity extends GKTableActivity {
}
