package com.telrivio.telugu.gk.activities;

/** The two-column table of GK topic 20, as GKTableActivity shows it. */
public class GrandhuluActivity extends GKTableActivity {
}
