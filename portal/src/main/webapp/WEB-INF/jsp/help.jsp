<p>Show Time shows the time now in the time zone chosen in edit mode (for example GMT or America/New_York).</p>
