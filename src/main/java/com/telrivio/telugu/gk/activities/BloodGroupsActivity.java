package com.telrivio.telugu.gk.activities;

/** The two-column table of GK topic 21, as GKTableActivity shows it. */
public class BloodGroupsActivity extends GKTableActivity {
}
